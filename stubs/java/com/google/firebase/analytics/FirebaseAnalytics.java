package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics, which no registry here serves: it keeps and logs the events it
 * is given and sends nothing.
 */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics sInstance;

    /** Every logged event's parameters, in order. */
    public final List<Bundle> loggedEvents = new ArrayList<>();

    public static final class Param {
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_NAME = "item_name";
    }

    public static final class Event {
        public static final String SELECT_CONTENT = "select_content";
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /** The last session timeout set, in milliseconds. */
    public long sessionTimeoutMillis;

    public void setSessionTimeoutDuration(long milliseconds) {
        sessionTimeoutMillis = milliseconds;
        Log.i(TAG, "session timeout " + milliseconds + " ms");
    }

    /**
     * Keeps only the parameters, not the event name, and uploads nothing, unlike Firebase.
     */
    public void logEvent(String name, Bundle params) {
        loggedEvents.add(params);
        Log.i(TAG, name + " " + params);
    }
}
