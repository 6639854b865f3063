package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for AdMob's interstitial: a load reports to the listener at once, and showing logs.
 */
public final class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private final Context mContext;
    private String mAdUnitId;
    private AdListener mAdListener;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Reports the load at once, on this thread; AdMob fetches the ad and calls back later.
     */
    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "loaded " + mAdUnitId);
        if (mAdListener != null) {
            mAdListener.onAdLoaded();
        }
    }

    public void show() {
        Log.i(TAG, "shown in " + mContext.getClass().getSimpleName());
    }
}
