// Stand-in for Google Analytics v2's EasyTracker: no registry serves that library, and analytics is
// an outside service. It keeps the members the app calls and records each call in the log.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {

    static final String TAG = "EasyTracker";

    private static EasyTracker instance;
    private Tracker tracker;

    public static EasyTracker getInstance() {
        if (instance == null) {
            instance = new EasyTracker();
        }
        return instance;
    }

    public void setContext(Context context) {
        Log.d(TAG, "setContext " + context.getClass().getSimpleName());
    }

    public Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }

    /**
     * Only logs here; the real EasyTracker's activityStart also sends a screen view for the
     * activity.
     */
    public void activityStart(Activity activity) {
        Log.i(TAG, "activityStart " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        Log.i(TAG, "activityStop " + activity.getClass().getSimpleName());
    }
}
