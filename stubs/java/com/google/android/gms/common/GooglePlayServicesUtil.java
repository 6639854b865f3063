package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for Google Play services' availability check: the stand-ins are always there.
 */
public final class GooglePlayServicesUtil {

    /**
     * Always reports success, unlike the real check, which inspects the device.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return 0; // success
    }
}
