/*
 * Persists the remove-ads flag as one boolean in an app-private shared-preferences file; the
 * public store and get methods go through generic boolean helpers that reopen the file on each
 * call.
 */
package com.zenlevio.dictionary.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MedPreferences {

    private static final String APP_NAME = "med_dictionary";

    private static final String PREF_REMOVE_ADS = "remove_ads";

    public void storeRemoveAds(final Context context, boolean remove_ads) {
        setBoolean(context, PREF_REMOVE_ADS, remove_ads);
    }

    public boolean getRemoveAds(final Context context) {
        return getBoolean(context, PREF_REMOVE_ADS);
    }

    /**
     * Returns false when the key has never been stored, so ads show by default.
     */
    private boolean getBoolean(Context context, String key) {
        return context
                .getSharedPreferences(APP_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    private void setBoolean(final Context context, String key, boolean value) {
        try {
            final SharedPreferences.Editor preferencesEditor = context.getSharedPreferences(APP_NAME, Context.MODE_PRIVATE).edit();
            preferencesEditor.putBoolean(key, value);
            // apply updates memory at once and writes to disk in the background, so a disk failure
            // is not reported here.
            preferencesEditor.apply();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
