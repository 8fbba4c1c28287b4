/*
 * Subscribes to Observables for callers, sending each emitted item to ComfortableCallback.onResult
 * and each error to onError. comfortableSubscribe first runs AppIdManager.checkAppId unless told
 * to skip it, then subscribes. If that check finds the app version unregistered and the context is
 * a BaseActivity, it shows a dialog that ends the process. comfortableSubscribe2 skips the app id
 * check. It instead wraps the callback with getExtendedCallback, which sorts errors into server
 * not responding, no network, or lost session, where HTTP 401 opens the login screen.
 * DefaultComfortableCallback turns errors into onResult calls.
 */
package ru.evranor.strelka.workers;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;

import retrofit2.HttpException;

import ru.evranor.strelka.BaseActivity;
import ru.evranor.strelka.MainActivity;
import ru.evranor.strelka.R;

public class RxUtils {

    public static final int POLICY_NO_NETWORK_NO_ERROR = 0x02;

    /**
     * -----------------------------------------------------------------------------------------
     * My own implementation of subscribe
     * Aim to handle all error cases
     * -----------------------------------------------------------------------------------------
     */
    public static <T> void comfortableSubscribe(Observable<T> observable, Context context, ComfortableCallback<T> callback) {
        // Runs the app id check before subscribing.
        comfortableSubscribe(observable, context, callback, false);
    }

    /**
     * -----------------------------------------------------------------------------------------
     * My own implementation of subscribe
     * Aim to handle all error cases
     * -----------------------------------------------------------------------------------------
     */
    public static <T> void comfortableSubscribe(final Observable<T> observable, final Context context, final ComfortableCallback<T> callback, boolean skipAppIdCheck) {
        // Acts as the continuation of the app id check: success subscribes, failure is routed
        // below.
        AppIdManager.IOnAppIdCheckedListener listener = new AppIdManager.IOnAppIdCheckedListener() {
            @Override
            public void onAppIdChecked() {
                observable.subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    /*
                     * here we handle Exceptions from server
                     * but if error occurs in onNext method
                     * means error in our internal code
                     */
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // Online, every error is wrapped. A timeout while connected, for example,
                        // reaches the callback as ServerNotResponseException with the timeout as
                        // its cause. Offline, the original error is passed through.
                        if (NetworkChecker.isNetworkAvailable(context)) {
                            callback.onError(new NetworkChecker.ServerNotResponseException(e));
                        } else {
                            // Only the offline branch catches and prints exceptions thrown by the
                            // callback.
                            try {
                                callback.onError(e);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onNext(T t) {
                        // Each item gives onResult with a null throwable. onComplete does nothing,
                        // so an Observable that completes without items triggers no callback at
                        // all.
                        callback.onResult(t, null);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // An unregistered app version never reaches the caller's callback.
                if (e instanceof AppIdManager.AppVersionNotRegisteredException) {
                    // Only a BaseActivity can show the dialog; other contexts (widgets,
                    // receivers) leave the error unshown.
                    final BaseActivity baseActivity = context instanceof BaseActivity ? (BaseActivity) context : null;
                    if (baseActivity != null) {
                        baseActivity.showErrorDialog(e.getMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (baseActivity != null) {
                                    baseActivity.finish();
                                    // Finishing the activity and then calling System.exit ends the
                                    // whole process, not just the screen.
                                    System.exit(0);
                                }
                            }
                        });
                    }
                } else {
                    // Other check failures reach the callback unwrapped, for example the
                    // RuntimeException "Token update failed" from AppIdManager.
                    callback.onError(e);
                }
            }
        };

        // AppIdManager passes true here, so its own token request is not gated by the check it is
        // running.
        if (skipAppIdCheck) {
            listener.onAppIdChecked();
            return;
        }

        AppIdManager.checkAppId(listener);
    }

    /**
     * A checked exception, used only to wrap IO errors that occur while offline.
     */
    public static class NoNetworkException extends Exception {
        public NoNetworkException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Wraps a callback so errors are sorted before the caller sees them, using the activity both
     * for the network check and for the login screen.
     */
    private static <T> ComfortableCallback<T> getExtendedCallback(
            final MainActivity activity,
            final ComfortableCallback<T> callback
    ) {
        return new ComfortableCallback<T>() {
            @Override
            public void onResult(T t, Throwable throwable) {
                callback.onResult(t, throwable);
            }

            @Override
            public void onError(Throwable throwable) {
                /*
                 * if any error but a lost session occurs while the network is available,
                 * that means ServerNotResponseException
                 */
                if (NetworkChecker.isNetworkAvailable(activity)
                        && !(throwable instanceof HttpException && ((HttpException) throwable).code() == 401)) {
                    // A lost session (401) goes on to its branch below; the IOException branch
                    // only sees errors raised while offline.
                    callback.onError(new NetworkChecker.ServerNotResponseException(throwable));
                    return;
                }

                /*
                 * in other case, without network
                 * IO errors are reported as NoNetworkException
                 */
                if (throwable instanceof IOException) {
                    // Re-enters this same onError. NoNetworkException is neither an IOException
                    // nor an HttpException, so while still offline it falls through to
                    // callback.onError. For example, an offline IOException reaches the caller as
                    // NoNetworkException.
                    onError(new NoNetworkException(throwable));
                    return;
                }
                if(throwable instanceof HttpException){
                    HttpException responseException = (HttpException)throwable;
                    // Reached for a 401 whether or not the network is up. The caller's callback is
                    // not invoked; the user is sent to log in again.
                    if (responseException.code() == 401) {
                        activity.hideProgressDialog();
                        activity.showLoginFragment();
                        Toast.makeText(activity, activity.getString(R.string.login_again_lost_session),
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Remaining offline errors, such as an HttpException other than 401, pass through
                // unchanged.
                callback.onError(throwable);
            }
        };
    }

    /**
     * Like the subscription in comfortableSubscribe, but with no network check here, since the
     * extended callback does that.
     */
    private static <T> void subscribe(
            final Observable<T> observable,
            final ComfortableCallback<T> extendedCallback
    ) {
        observable.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            /*
             * here we handle Exceptions from server
             * but if error occurs in onNext method
             * means error in our internal code
             */
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Exceptions thrown by the callback while handling an error are printed rather
                // than propagated.
                try {
                    extendedCallback.onError(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(T t) {
                extendedCallback.onResult(t, null);
            }
        });
    }

    /**
     * Does not run the app id check.
     */
    public static <T> void comfortableSubscribe2(
            final Observable<T> observable,
            final MainActivity activity,
            final ComfortableCallback<T> callback
    ) {
        ComfortableCallback<T> extendedCallback = getExtendedCallback(
                activity,
                callback
        );

        subscribe(observable, extendedCallback);
    }

    /**
     * @param <T> Type of incoming data
     */
    public interface ComfortableCallback<T> {
        /**
         * The subscription paths always pass a null throwable. A non-null one arrives only through
         * DefaultComfortableCallback.onError.
         */
        void onResult(T t, Throwable throwable);

        void onError(Throwable e);
    }

    /**
     * Please override only method with throwable as an argument
     *
     * @param <T> Type of incoming data
     */
    public static abstract class DefaultComfortableCallback<T> implements ComfortableCallback<T> {

        @Override
        public abstract void onResult(T t, Throwable throwable);

        @Override
        public final void onError(Throwable throwable) {
            if (throwable != null) {
                throwable.printStackTrace();
            }

            // Errors arrive as onResult(null, throwable), so implementers must check both
            // arguments, as AppIdManager's callback does.
            onResult(null, throwable);
        }
    }
}
