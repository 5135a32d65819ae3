// Stand-in for the StartApp ad SDK's Ad (see StartAppSDK).
package com.startapp.android.publish;

public class Ad {
}
