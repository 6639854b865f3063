package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Analytics v3 tracker, which no registry here serves: it keeps and logs
 * the fields set and the hits sent, and sends nothing.
 */
public class Tracker {

    static final String TAG = "GoogleAnalytics";

    private final Map<String, String> mFields = new HashMap<>();
    /** Every hit sent, with the fields set at that time. */
    public final List<Map<String, String>> sentHits = new ArrayList<>();

    public void set(String key, String value) {
        mFields.put(key, value);
    }

    /**
     * Records and logs; the real tracker sends it.
     */
    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(mFields);
        hit.putAll(params);
        sentHits.add(hit);
        Log.i(TAG, "send " + hit);
    }
}
