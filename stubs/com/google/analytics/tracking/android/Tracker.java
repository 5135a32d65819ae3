// Stand-in for Google Analytics v2's Tracker (see EasyTracker): each event is recorded in the log.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {

    /**
     * Sends no hit, unlike the real Tracker.
     */
    public void trackEvent(String category, String action, String label, Long value) {
        Log.i(EasyTracker.TAG, "trackEvent " + category + " " + action + " " + label + " " + value);
    }
}
