/*
 * Reports whether the device has an active, connected network. It also defines the exception
 * RxUtils wraps around errors that occur while the network is up.
 */
package ru.evranor.strelka.workers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    public static boolean isNetworkAvailable(Context context) {
        // A null context counts as online, so RxUtils then wraps every error as
        // ServerNotResponseException.
        if (context == null) {
            return true;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // All four checks must hold. No active network gives a null info object and so false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static class ServerNotResponseException extends RuntimeException {

        public ServerNotResponseException() {
            super();
        }

        public ServerNotResponseException(String message) {
            super(message);
        }

        public ServerNotResponseException(String message, Throwable cause) {
            super(message, cause);
        }

        public ServerNotResponseException(Throwable cause) {
            super(cause);
        }
    }
}
