/*
 * Keeps one app id string in private SharedPreferences and uses it to decide whether the session
 * token must be refreshed for the running app version. init must be given a Context before any
 * other method runs, or getPrefs throws. checkAppId reports success at once if there is no token
 * or if the stored id equals "YOUR_APP_ID". Otherwise it asks the authentication worker for a new
 * token, then saves both the token and that id. rxCheckAppId exposes the same check as a
 * Completable.
 */
package ru.evranor.strelka.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import ru.evranor.strelka.R;
import ru.evranor.strelka.model.responses.LoginResponse;
import ru.evranor.strelka.workers.workers.Manager;

public class AppIdManager {

    public static final String APP_ID = "APP_ID_PREFS";

    /**
     * Used both as the preferences file name and as the key inside it.
     */
    public static final String APP_ID_PREFS = "APP_ID_PREFS";

    /**
     * Shared by every static method and held for as long as the class stays loaded.
     */
    private static Context context = null;

    public static void init(Context context) {
        AppIdManager.context = context;
    }

    private static SharedPreferences getPrefs() {

        if (context == null) {
            throw new RuntimeException("Context not initialized");
        }

        return context.getSharedPreferences(APP_ID_PREFS, Context.MODE_PRIVATE);
    }

    public static void putAppId(String id) {
        // commit writes synchronously, so a getAppId call right after sees the new value.
        getPrefs().edit().putString(APP_ID_PREFS, id).commit();
    }

    public static String getAppId() {
        return getPrefs().getString(APP_ID_PREFS, null);
    }

    public static Completable rxCheckAppId() {
        // The check starts when this method is called, not on subscription. PublishSubject replays
        // its terminal event to later subscribers, so a check that finishes synchronously is not
        // lost.
        final PublishSubject<Void> subject = PublishSubject.create();

        checkAppId(new IOnAppIdCheckedListener() {
            @Override
            public void onAppIdChecked() {
                subject.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                subject.onError(e);
            }
        });

        return Completable.fromObservable(subject);
    }

    public static void checkAppId(final IOnAppIdCheckedListener listener) {

        // With no token there is nothing to refresh, so the stored id is only set if absent and
        // the check succeeds.
        if (SimpleTokenManager.getToken() == null) {
            if (getAppId() == null) {
                putAppId("YOUR_APP_ID");
            }

            listener.onAppIdChecked();

            return;
        }

        // The stored id already matches, meaning the token was refreshed earlier.
        if ("YOUR_APP_ID".equals(getAppId())) {
            listener.onAppIdChecked();
            return;
        }

        Log.d(AppIdManager.class.getName(), "New app version, try to update token");

        // The trailing true skips the app id check inside comfortableSubscribe. Without it, that
        // call would run checkAppId again and recurse.
        RxUtils.comfortableSubscribe(Manager.getInstance().getAuthenticationServiceWorker().updateTokenOnNewAppVersion(), context, new RxUtils.DefaultComfortableCallback<LoginResponse>() {
            @Override
            public void onResult(LoginResponse response, Throwable t) {
                if (response != null) {
                    if (response.isOk()) {
                        // The token is stored before the id is marked, so a later check skips the
                        // refresh only once a new token exists.
                        SimpleTokenManager.put(response);
                        putAppId("YOUR_APP_ID");
                        Log.d(AppIdManager.class.getName(), "Token updated");
                        listener.onAppIdChecked();
                        return;
                    } else {
                        // Response code 5 is the only non-ok code given its own exception; any
                        // other code falls through to the generic error below.
                        if (response.getCode() == 5) {
                            Log.d(AppIdManager.class.getName(), "App version not registered");
                            // The message comes from resources, which is another reason init must
                            // have supplied a Context.
                            listener.onError(new AppVersionNotRegisteredException(context.getString(R.string.app_version_not_registered_message)));
                            return;
                        }
                    }
                }

                Log.d(AppIdManager.class.getName(), "Something goes wrong with token update");
                // For a non-ok response with any other code, t is null, so the listener receives a
                // generic error instead.
                listener.onError(t != null ? t : new RuntimeException("Token update failed"));
            }
        }, true);
    }

    /**
     * Each path in checkAppId calls exactly one of these methods and then returns.
     */
    public interface IOnAppIdCheckedListener {
        void onAppIdChecked();

        void onError(Throwable e);
    }

    /**
     * RxUtils checks for this type to show a blocking dialog instead of passing the error to the
     * caller's callback.
     */
    public static class AppVersionNotRegisteredException extends RuntimeException {

        public AppVersionNotRegisteredException() {
            super();
        }

        public AppVersionNotRegisteredException(String message) {
            super(message);
        }

        public AppVersionNotRegisteredException(String message, Throwable cause) {
            super(message, cause);
        }

        public AppVersionNotRegisteredException(Throwable cause) {
            super(cause);
        }
    }
}
