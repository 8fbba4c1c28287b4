// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics), because
// no registry serves Firebase: it reports nowhere, and logs that collection was switched.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics sInstance = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return sInstance;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.i("FirebaseCrashlytics", "crash collection enabled: " + enabled);
    }
}
