// Stand-in for com.google.android.gms.common.GoogleApiAvailability (play-services-base), because
// no registry serves Google Play services' payment parts: Google Play services (and so Google Pay)
// are reported as missing on this device.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability sInstance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return sInstance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }
}
