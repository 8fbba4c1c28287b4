/*
 * Base class for the app's screens, giving each fragment shared helpers that work through the
 * hosting MainActivity: progress, error and info dialogs, toolbar setup, navigation by replacing
 * the container, and network calls for payment cards, pay systems, password reset, offer
 * acceptance and permission checks. The host is remembered in onAttach(Activity) and read back by
 * getMainActivity, which returns null before attachment or when the host is not a MainActivity.
 * Some helpers check for that null, while others assume attachment. Deferred work lives in two
 * fields: aeListener runs once the activity attaches, and resumeStep runs once on the next
 * onResume. Error dialogs share the global ApplicationWrapper.isLostConnection flag, so the
 * network error text is shown only while that flag is false.
 */
package ru.evranor.strelka.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import ru.evranor.strelka.ApplicationWrapper;
import ru.evranor.strelka.BaseActivity;
import ru.evranor.strelka.MainActivity;
import ru.evranor.strelka.R;
import ru.evranor.strelka.log.LogManager;
import ru.evranor.strelka.model.UserInfoStorage;
import ru.evranor.strelka.model.enums.ActionForConfirmLogin;
import ru.evranor.strelka.model.enums.OfferType;
import ru.evranor.strelka.model.interfaces.Callback;
import ru.evranor.strelka.model.interfaces.ICallback;
import ru.evranor.strelka.model.objects.Offers;
import ru.evranor.strelka.model.objects.PaySystem;
import ru.evranor.strelka.model.objects.PaymentCard;
import ru.evranor.strelka.model.objects.TransportCardType;
import ru.evranor.strelka.model.responses.BaseResponse;
import ru.evranor.strelka.model.responses.GetPaymentCardsResponse;
import ru.evranor.strelka.model.responses.LoginResponse;
import ru.evranor.strelka.ui.fragments.Authorizatioin.AuthorizationFragment;
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment;
import ru.evranor.strelka.utils.PaySystemsManager;
import ru.evranor.strelka.utils.analytics.AppTracker;
import ru.evranor.strelka.workers.RxUtils;
import ru.evranor.strelka.workers.workers.Manager;

public abstract class BaseFragment extends Fragment {

    /**
     * Response code that resetPasswordForLogin treats as "no such account", and it then offers
     * registration instead of a reset.
     */
    public static int NONEXISTENT_USER_CODE = 2;
    public static String CAPTCHA_ATTRIBUTE = "captcha";
    public static String CAPTCHA_ID_ATTRIBUTE = "captcha_id";
    public static String LOGIN_ATTRIBUTE = "login";
    public static String PIN_CODE_ATTRIBUTE = "pin";
    public static String ACTION_ATTRIBUTE = "action";
    public static String AMOUNT_KEY = "amount";

    /**
     * Ordered KEYCODE_0 to KEYCODE_9, so index i holds the key code of digit i; for example,
     * digitsKeyCodes[7] is KeyEvent.KEYCODE_7.
     */
    public int[] digitsKeyCodes =
            {
                    KeyEvent.KEYCODE_0,
                    KeyEvent.KEYCODE_1,
                    KeyEvent.KEYCODE_2,
                    KeyEvent.KEYCODE_3,
                    KeyEvent.KEYCODE_4,
                    KeyEvent.KEYCODE_5,
                    KeyEvent.KEYCODE_6,
                    KeyEvent.KEYCODE_7,
                    KeyEvent.KEYCODE_8,
                    KeyEvent.KEYCODE_9
            };

    /**
     * Listener waiting for a MainActivity host, stored by onActivityAttached when none is
     * available yet; either onAttach overload calls it once and then clears it.
     */
    protected IOnActivityAttachedListener aeListener;

    /**
     * Set only in onAttach(Activity); getMainActivity derives its result from this field.
     */
    private Activity mHostActivity;

    /**
     * A step that came while this fragment was not resumed. It is set by runOnResume and run once
     * by onResume.
     */
    private Runnable resumeStep;

    public BaseFragment() {
    }

    public BaseFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("LOG", "FRAGMENT.ON_CREATE");
        // Needed so the toolbar home button reaches onOptionsItemSelected below.
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Context context) {
        // In androidx, super.onAttach(context) calls onAttach(Activity) when the host is an
        // activity, so mHostActivity is set and any pending aeListener may already have run and
        // been cleared before the check below.
        super.onAttach(context);
        // Hosts other than MainActivity skip both the logout-counter reset and the pending
        // listener here.
        if (context instanceof MainActivity) {
            MainActivity activity = (MainActivity) context;
            /* MainActivity считает что пользователь взаимодействует с приложением */
            activity.clearLogoutCounter();
            if (aeListener != null) {
                /* если фрагмент хотел что-то сделать, как только аттачится активити */
                aeListener.onActivityAttached(activity);
                aeListener = null;
            }
        }
    }

    /**
     * Each progress helper forwards to MainActivity and silently does nothing when getMainActivity
     * is null, so calling it from a late network callback after detachment does not throw.
     */
    public void showProgressDialog() {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.showProgressDialog();
        }
    }

    public void showProgressDialog(boolean isPrintDialog) {
        MainActivity activity = getMainActivity();
        if (activity != null)
            activity.showProgressDialog(isPrintDialog);
    }

    public void showProgressDialog(int stringId) {
        MainActivity activity = getMainActivity();
        if (activity != null)
            activity.showProgressDialog(stringId);
    }

    public void hideProgressDialog() {
        MainActivity activity = getMainActivity();
        if (activity != null) {
            activity.hideProgressDialog();
        }
    }

    /**
     * 500000 is the fallback when there is no user info storage or no Strelka card type stored;
     * otherwise the card type's cardtypemaxbalance is returned unchanged.
     */
    protected int getMaxCardAmount() {
        int maxAmount = 500000;
        UserInfoStorage userInfoStorage = ApplicationWrapper.getUserInfoStorage();
        if (userInfoStorage != null) {
            TransportCardType cardType = userInfoStorage.getStrelkaCardTypeInfo();
            if (cardType != null) {
                maxAmount = cardType.cardtypemaxbalance;
            }
        }
        return maxAmount;
    }

    public void showErrorDialog(int stringId) {
        showErrorDialog(getString(stringId));
    }

    public void showErrorDialog(String msg) {
        // Returns early when detached or when the fragment manager has saved state or is
        // destroyed, since both the dialog and the fragment transaction in the else branch need a
        // live, unsaved host.
        if (getActivity() == null || getFragmentManager() == null || getFragmentManager().isStateSaved() || getFragmentManager().isDestroyed()) {
            return;
        }

        // The match is on the message text. A need_confirm_token message shows no dialog and goes
        // to the locked-app branch below.
        if (!msg.equals(getString(R.string.need_confirm_token))) {

            //проверка, что приложение потеряло соединение
            if(getString(R.string.network_error_toast).equals(msg)) {
                if (ApplicationWrapper.isLostConnection) {
                    return;
                } else {
                    ApplicationWrapper.isLostConnection = true;
                }
            }

            try {
                // Cancelable is switched off after show, so the back press and outside touches do
                // not close it; only the OK button does. Exceptions thrown while building or
                // showing are logged instead of propagating.
                new MaterialDialog.Builder(getMainActivity())
                        .title(R.string.error)
                        .content(msg)
                        .positiveText(R.string.ok)
                        .show()
                        .setCancelable(false);
            } catch(NullPointerException npe) {
                Log.e("LOG", "CANNOT SHOW ERROR DIALOG BECAUSE FRAGMENT ALREADY STOPPED", npe);
            } catch(IllegalStateException ise) {
                Log.e("LOG", "CANNOT SHOW ERROR DIALOG BECAUSE FRAGMENT ALREADY STOPPED", ise);
            }
        } else {
            // The back stack is cleared before AuthorizationFragment is added, and that fragment
            // is added without a back stack entry, so the user cannot navigate back past the lock
            // screen.
            ApplicationWrapper.clearBackStack(getFragmentManager());
            ApplicationWrapper.getSettingsManager().writeString("PIN_STATE", "AUTH_TOKEN_LOCKED");
            ApplicationWrapper.setAppBlocked(true);
            addFragment(new AuthorizationFragment(), false);
        }
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each created view registers this fragment with AppTracker as the current screen;
        // subclasses must call super because of @CallSuper.
        AppTracker.setCurrentFragment(this);
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
        // The navigation drawer counter is hidden on every resume, so a subclass that shows it has
        // to do so after super.onResume.
        final TextView countView = (TextView) getNavDrawerCountView();
        if (countView != null) {
            countView.setVisibility(View.GONE);
        }
        // restoreDefaultActionBar and getNavDrawerCountView use getMainActivity without a null
        // check, so resuming requires a MainActivity host.
        restoreDefaultActionBar();
        if (resumeStep != null) {
            // The field is cleared before the step runs, so a step that calls runOnResume again
            // keeps its new step for the following resume.
            Runnable step = resumeStep;
            resumeStep = null;
            step.run();
        }
    }

    @CallSuper
    protected void restoreDefaultActionBar() {
        Toolbar toolbar = (Toolbar) getMainActivity().findViewById(R.id.toolbar);
        getMainActivity().setSupportActionBar(toolbar);
        getSupportActionBar().show();
    }

    protected View getNavDrawerCountView() {
        return getMainActivity().findViewById(R.id.nav_drawer_count);
    }

    /**
     * Works like the one-argument version but has no try/catch. The listener runs on any dismissal
     * of the dialog and must be non-null. It is not called when the dialog is skipped because of
     * the lost-connection flag or the locked-app branch.
     */
    public void showErrorDialog(String msg, final DialogInterface.OnClickListener listener) {
        if (getActivity() == null) {
            return;
        }
        if (getFragmentManager() == null || getFragmentManager().isStateSaved() || getFragmentManager().isDestroyed()) {
            return;
        }

        if (!msg.equals(getString(R.string.need_confirm_token))) {

            //проверка, что приложение потеряло соединение
            if(getString(R.string.network_error_toast).equals(msg)) {
                if (ApplicationWrapper.isLostConnection) {
                    return;
                } else {
                    ApplicationWrapper.isLostConnection = true;
                }
            }

            new MaterialDialog.Builder(getMainActivity())
                    .title(R.string.error)
                    .content(msg)
                    .positiveText(R.string.ok)
                    .dismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // which is passed as 0 rather than DialogInterface.BUTTON_POSITIVE,
                            // and the listener also fires when the dialog is dismissed without the
                            // button.
                            listener.onClick(dialogInterface, 0);
                        }
                    })
                    .show()
                    .setCancelable(false);
        } else {
            ApplicationWrapper.clearBackStack(getFragmentManager());
            ApplicationWrapper.getSettingsManager().writeString("PIN_STATE", "AUTH_TOKEN_LOCKED");
            ApplicationWrapper.setAppBlocked(true);
            addFragment(new AuthorizationFragment(), false);
        }
    }


    /**
     * No attachment or state-saved checks are done here, unlike showErrorDialog.
     */
    public void showWarningDialog(String msg) {
        new MaterialDialog.Builder(getMainActivity())
                .title(R.string.warning)
                .content(msg)
                .positiveText(R.string.ok)
                .show()
                .setCancelable(false);
    }


    /**
     * Replaces the content of R.id.container. The back stack name is the class toString, for
     * example "class ru.evranor.strelka.ui.fragments.X". If the commit throws IllegalStateException,
     * it is logged and the transaction is dropped.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack) {
        // Both branches replace R.id.container. Only the back stack entry differs.
        try {
            if (addToBackStack) {
                requireFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .addToBackStack(fragment.getClass().toString())
                        .commit();
            } else {
                requireFragmentManager().beginTransaction()
                        .replace(R.id.container, fragment)
                        .commit();
            }
        } catch (IllegalStateException ise) {
            Log.e("LOG", "error in addFragment() in BaseFragment", ise);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home or up arrow is routed to the activity's back handling, the same as
            // the system back button.
            case android.R.id.home:
                getMainActivity().onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void catchNetworkError(Throwable error) {
        // Requires a MainActivity host, because getMainActivity is dereferenced directly.
        getMainActivity().catchNetworkError(error);
    }

    public void printMessage() {
    }

    public Toolbar getToolBar() {
        MainActivity mainActivity = getMainActivity();
        if (mainActivity == null) {
            return null;
        }
        return (Toolbar) mainActivity.findViewById(R.id.toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getMainActivity().getSupportActionBar();
    }

    /**
     * A non-null list from PaySystemsManager counts as success, and the list itself is not kept
     * here. A null list calls onFailure and then shows a server error dialog. Dismissing that
     * dialog pops the back stack, which leaves the current screen. The callback may be null.
     */
    public void refreshPaySystems(final Callback callback) {
        new PaySystemsManager(new PaySystemsManager.IPaySystemsReceiver() {
            @Override
            public void onPaySystemsReceived(List<PaySystem> systems) {
                if (systems != null) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                    showErrorDialog(getString(R.string.network_server_error_toast), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (getMainActivity() != null) {
                                FragmentManager fragmentManager = getFragmentManager();
                                if (fragmentManager != null) {
                                    fragmentManager.popBackStack();
                                }
                            }
                        }
                    });
                }
            }
        }).receive(getMainActivity());
    }

    @Deprecated
    public void refreshPaymentCards(@Nullable final Callback callback) {
        // Uses updateFromServer = false.
        refreshPaymentCards(callback, false);
    }

    @Deprecated
    public void refreshPaymentCards(@Nullable final Callback callback, boolean updateFromServer) {

        // A response with a card list stores the cards in UserInfoStorage and reports success. A
        // null response reports failure. A response whose card list is null calls neither
        // onSuccess nor onFailure.
        RxUtils.DefaultComfortableCallback<GetPaymentCardsResponse> defaultCallback = new RxUtils.DefaultComfortableCallback<GetPaymentCardsResponse>() {
            @Override
            public void onResult(@Nullable GetPaymentCardsResponse response, @Nullable Throwable error) {
                if (response != null) {

                    if (response.getCards() != null) {
                        int linkedCardsCount = response.getCards().size();
                        if (linkedCardsCount >= 0) {
                            ApplicationWrapper.getUserInfoStorage().setPaymentCards(response.getCards());
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        };

        Context context = ApplicationWrapper.getContext();
        RxUtils.comfortableSubscribe(Manager.getInstance().getCardServiceWorker().getPaymentCards(updateFromServer), context, defaultCallback);
    }

    /**
     * On an OK response, only the cached card with this id gets its default flag set; other cached
     * cards are not changed here. On failure, a server response is logged and its message shown, a
     * missing response goes to catchNetworkError, and onFailure is called in both cases.
     */
    public void setPaymentCardAsDefault(String cardId, final Callback callback) {
        RxUtils.DefaultComfortableCallback<BaseResponse> defaultCallback = new RxUtils.DefaultComfortableCallback<BaseResponse>() {
            @Override
            public void onResult(@Nullable BaseResponse response, @Nullable Throwable error) {
                if ((response != null) && response.isOk()) {
                    PaymentCard card = ApplicationWrapper.getUserInfoStorage().getPaymentCardById(cardId);
                    if (card != null) {
                        card.setDefault(true);
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    if (response != null) {
                        LogManager.error(response);
                        showErrorDialog(response.getMessage());
                    } else {
                        catchNetworkError(error);
                    }
                    if (callback != null) {
                        callback.onFailure();
                    }
                }
            }
        };
        Context context = ApplicationWrapper.getContext();
        RxUtils.comfortableSubscribe(Manager.getInstance().getCardServiceWorker().setPaymentCardAsDefault(cardId), context, defaultCallback);
    }

    /**
     * Keeps step to run once when this fragment next resumes; a later call replaces it.
     */
    protected void runOnResume(Runnable step) {
        // Only one step is held. For example, runOnResume(a) followed by runOnResume(b) runs only
        // b on the next resume.
        resumeStep = step;
    }

    public MainActivity getMainActivity() {
        // Null both before onAttach(Activity) and when the host activity is some other Activity
        // subclass.
        if (mHostActivity == null) {
            return null;
        } else {
            if (mHostActivity instanceof MainActivity) {
                return (MainActivity) mHostActivity;
            } else {
                return null;
            }
        }
    }

    /**
     * Shows progress and then calls checkAccountState(login, true, captcha, captchaId). An OK
     * response opens InputConfirmationCodeFragment for a password reset, with a back stack entry.
     * A response code equal to NONEXISTENT_USER_CODE (2) asks whether to register instead. Any
     * other code shows the server message, and a missing response goes to catchNetworkError.
     */
    public void resetPasswordForLogin(@NonNull final String login, String captcha, String captchaId) {
        showProgressDialog();
        RxUtils.DefaultComfortableCallback<LoginResponse> defaultCallback = new RxUtils.DefaultComfortableCallback<LoginResponse>() {
            @Override
            public void onResult(@Nullable LoginResponse response, @Nullable Throwable error) {
                if (response != null) {
                    if (response.isOk()) {
                        hideProgressDialog();
                        addFragment(InputConfirmationCodeFragment.newInstance(login, ActionForConfirmLogin.CONFIRM_FOR_RESET_PASSWORD, null, null), true);
                        return;
                    } else if (NONEXISTENT_USER_CODE == response.getCode()) {
                        // The progress dialog stays visible behind this prompt until a button is
                        // chosen. Both button paths eventually hide it.
                        new MaterialDialog.Builder(getMainActivity())
                                .content(R.string.nonexistent_user_hint)
                                .positiveText(R.string.want)
                                .negativeText(R.string.dont_want)
                                .callback(new MaterialDialog.ButtonCallback() {
                                    @Override
                                    public void onPositive(MaterialDialog dialog) {
                                        super.onPositive(dialog);
                                        RxUtils.DefaultComfortableCallback<LoginResponse> defaultCallback = new RxUtils.DefaultComfortableCallback<LoginResponse>() {
                                            @Override
                                            public void onResult(@Nullable LoginResponse response, @Nullable Throwable error) {
                                                hideProgressDialog();
                                                if (response != null) {
                                                    if (response.isOk()) {
                                                        addFragment(InputConfirmationCodeFragment.newInstance(login, ActionForConfirmLogin.CONFIRM_FOR_REGISTRATION, null, null), true);
                                                    } else {
                                                        showErrorDialog(response.getMessage());
                                                    }
                                                } else {
                                                    catchNetworkError(error);
                                                }
                                            }
                                        };
                                        MainActivity context = getMainActivity();
                                        // The second check passes false and no captcha, and an OK
                                        // result opens the confirmation screen for registration
                                        // instead of a reset.
                                        RxUtils.comfortableSubscribe2(Manager.getInstance().getAuthenticationServiceWorker().checkAccountState(login, false, null, null), context, defaultCallback);
                                    }

                                    @Override
                                    public void onNegative(MaterialDialog dialog) {
                                        hideProgressDialog();
                                    }
                                })
                                .show().setCancelable(false);
                    } else {
                        hideProgressDialog();
                        showErrorDialog(response.getMessage());
                    }
                } else {
                    hideProgressDialog();
                    catchNetworkError(error);
                }
            }
        };
        MainActivity context = getMainActivity();
        RxUtils.comfortableSubscribe2(Manager.getInstance().getAuthenticationServiceWorker().checkAccountState(login, true, captcha, captchaId), context, defaultCallback);
    }

    /**
     * The check is on the numeric value. 0 returns false with no dialog, any value below 4,
     * including negatives, shows sms_code_alarm and returns false, and 4 or more returns true; for
     * example, 3 fails and 1234 passes.
     */
    public boolean checkTransportCardPinCode(int pinCode) {
        if (pinCode == 0) {
            return false;
        } else if (pinCode < 4) {
            showErrorDialog(R.string.sms_code_alarm);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Title and message are resource ids resolved through getString. Unlike the error dialogs,
     * this one stays cancelable.
     */
    public void showInfoDialog(int title, int message) {
        new MaterialDialog.Builder(getMainActivity())
                .title(getString(title))
                .content(getString(message))
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * The listener is optional and is called with BUTTON_POSITIVE only when OK is pressed, not on
     * other dismissals.
     */
    public void showInfoDialog(int titleRes, int messageRes, DialogInterface.OnClickListener listener) {
        new MaterialDialog.Builder(getMainActivity())
                .title(titleRes)
                .content(messageRes)
                .positiveText(R.string.ok)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        if (listener != null) {
                            listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }
                })
                .show();
    }

    public void showMessageInfo(String message) {
        new MaterialDialog.Builder(getMainActivity())
                .content(message)
                .positiveText(R.string.ok)
                .show();
    }

    public boolean isItEmailCheck(String target) {
        Pattern pattern = Patterns.EMAIL_ADDRESS;
        return pattern.matcher(target).matches();
    }

    protected void setupToolbar(@StringRes int titleId) {
        // Needs an attached MainActivity whose layout has R.id.toolbar, because getToolBar returns
        // null otherwise and is used without a check.
        Toolbar toolbar = getToolBar();
        toolbar.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_primary));
        toolbar.setTitle(titleId);
        toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.white));
    }

    /**
     * Runs the listener at once when a MainActivity is available. Otherwise it stores the
     * listener, replacing any earlier pending one, for the next onAttach.
     */
    protected void onActivityAttached(IOnActivityAttachedListener listener) {
        if (getMainActivity() == null) {
            this.aeListener = listener;
        } else {
            listener.onActivityAttached(getMainActivity());
        }
    }

    /**
     * Sets the host used by getMainActivity, then flushes any pending listener. A host that is not
     * a MainActivity passes null to that listener.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        this.mHostActivity = activity;

        if (aeListener != null) {
            aeListener.onActivityAttached(getMainActivity());
            aeListener = null;
        }
    }

    public interface IOnActivityAttachedListener {
        void onActivityAttached(MainActivity mainActivity);
    }

    /**
     * The callback runs once whatever the result, whether a response, an error or a failed
     * request, so callers continue after login either way.
     */
    public void acceptOffersAfterLogin(ICallback callback) {
        RxUtils.DefaultComfortableCallback<BaseResponse> defaultCallback = new RxUtils.DefaultComfortableCallback<BaseResponse>() {
            @Override
            public void onResult(@Nullable BaseResponse response, @Nullable Throwable error) {
                callback.onCallback();
            }
        };
        Context context = getContext();
        RxUtils.comfortableSubscribe(Manager.getInstance().getAuthenticationServiceWorker().acceptOffer(
                offersToAcceptOnLogin()), context, defaultCallback);
    }

    @NonNull
    private List<OfferType> offersToAcceptOnLogin() {
        // GENERAL and NKO are always sent, and PERSONALDATA only when stored offers info includes
        // a personal-data offer; with no stored info, the result is [GENERAL, NKO].
        ArrayList<OfferType> offers = new ArrayList<>();
        offers.add(OfferType.GENERAL);
        offers.add(OfferType.NKO);
        Offers offersInfo = ApplicationWrapper.getSettingsManager().getOffersInfo();
        if (offersInfo != null && offersInfo.getPersonalDataOffer() != null) {
            offers.add(OfferType.PERSONALDATA);
        }
        return offers;
    }

    protected void DoAfterCheckPermission(String permissionName, ICallback action) {
        // When the permission is already granted, the action runs synchronously. Otherwise it runs
        // only if MainActivity later reports a grant through the registered listener, and a denial
        // does nothing here.
        if (ContextCompat.checkSelfPermission(getContext(), permissionName) == PackageManager.PERMISSION_GRANTED) {
            action.onCallback();
        } else {
            getMainActivity().setOnPermissionGrantedListener(new BaseActivity.OnPermissionGrantedBasicListener() {
                @Override
                public void onPermissionGranted() {
                    action.onCallback();
                }
            });
            ActivityCompat.requestPermissions(getMainActivity(), new String[]{permissionName}, BaseActivity.PERMISSION_REQUEST_RETURN_CODE);
        }
    }

}
