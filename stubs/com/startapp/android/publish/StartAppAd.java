// Stand-in for the StartApp ad SDK's interstitial (see StartAppSDK): a load always receives an ad,
// and showing it is recorded in the log.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd extends Ad {

    static final String TAG = "StartAppAd";

    public StartAppAd(Context context) {
    }

    public void loadAd(AdEventListener listener) {
        Log.i(TAG, "loadAd");
        // Answers at once; the real SDK loads asynchronously over the network.
        listener.onReceiveAd(this);
    }

    public void loadAd() {
        Log.i(TAG, "loadAd");
    }

    public void showAd() {
        Log.i(TAG, "showAd");
    }
}
