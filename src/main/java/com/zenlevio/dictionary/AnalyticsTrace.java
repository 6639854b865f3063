/*
 * Wraps Firebase Analytics so callers can log user actions and screen changes as select-content
 * events. The constructor sets the session timeout once. logScreen keeps the last logged screen
 * name so that repeated visits to the same screen are logged only once in a row.
 */
package com.zenlevio.dictionary;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTrace {

    private FirebaseAnalytics firebaseAnalytics;

    private static final int SESSION_TIMEOUT_DEBUG = 60;
    private static final int SESSION_TIMEOUT_RELEASE = 60 * 5;

    public AnalyticsTrace(Context context) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Five minutes: the constant is in seconds (60 * 5 = 300), the setter takes milliseconds.
        this.firebaseAnalytics.setSessionTimeoutDuration(SESSION_TIMEOUT_RELEASE * 1000L);
    }

    /**
     * Category goes under the item-category key, action under the item-name key and label under a
     * plain "label" key, all in one select-content event.
     */
    public final void logEvent(String eventCategory, String eventAction, String eventLabel) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, eventCategory);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, eventAction);
        bundle.putString("label", eventLabel);
        this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * Starts empty, which lets the first non-empty screen name log and not be taken for a repeat.
     */
    private String mScreenName = "";

    /**
     * currentScreenName must not be null, because isEmpty is called on it.
     */
    public final void logScreen(final String currentScreenName) {
        if (currentScreenName.isEmpty()) return;
        // Going A, A, B, A logs three events, because only a name equal to the previous one is
        // dropped.
        if (this.mScreenName.equals(currentScreenName)) return;
        this.mScreenName = currentScreenName;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, currentScreenName);
        bundle.putString("screen", currentScreenName);
        this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
