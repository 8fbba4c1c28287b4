/*
 * Hosts the app's fragment screens and decides which one a user lands on: PIN entry,
 * authorization, login, adding a transport card or the main card list. Startup runs through
 * checkPermissionsAndDoStuff, which may first ask for the phone-state permission. It then sets up
 * the logout timer, drawer and back stack listener, loads settings and offers from storage or the
 * network, and ends in afterCheck. A delayed logout message marks the app blocked and calls
 * afterCheck again, so the same routing also serves as the lock screen. Scanned barcodes, new
 * intents and activity results are handed to the add-card screen or to a single registered
 * listener.
 */
package ru.evranor.strelka;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.google.gson.Gson;

import java.util.List;

import ru.evranor.strelka.model.interfaces.ICallback;
import ru.evranor.strelka.model.interfaces.IOnBackPressedListener;
import ru.evranor.strelka.model.objects.Offers;
import ru.evranor.strelka.model.objects.SettingsInfo;
import ru.evranor.strelka.model.objects.TransportCard;
import ru.evranor.strelka.model.responses.GetPreferencesResponse;
import ru.evranor.strelka.ui.barcodes.embeddedzxing.BarcodeEmbeddedZXingActivity;
import ru.evranor.strelka.ui.fragments.Authorizatioin.AfterAuthInfoFragment;
import ru.evranor.strelka.ui.fragments.Authorizatioin.AuthorizationFragment;
import ru.evranor.strelka.ui.fragments.Authorizatioin.ConfirmExistingAccountFragment;
import ru.evranor.strelka.ui.fragments.Authorizatioin.CreateNewAccountFragment;
import ru.evranor.strelka.ui.fragments.Authorizatioin.InputConfirmationCodeFragment;
import ru.evranor.strelka.ui.fragments.Authorizatioin.login.LoginFragment;
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppMessagesFragment;
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppTopicListFragment;
import ru.evranor.strelka.ui.fragments.MainScreenFragment;
import ru.evranor.strelka.ui.fragments.NavigationDrawerFragment;
import ru.evranor.strelka.ui.fragments.PaymentProcess.FixedValuesBalanceFragment;
import ru.evranor.strelka.ui.fragments.PaymentProcess.PaymentSuccessInfoFragment;
import ru.evranor.strelka.ui.fragments.PinCode.InputPinCodeFragment;
import ru.evranor.strelka.ui.fragments.PinCode.PinCodeSettingsFragment;
import ru.evranor.strelka.ui.fragments.Settings.CardServiceFragment;
import ru.evranor.strelka.ui.fragments.Settings.EmailNotificationSettingsFragment;
import ru.evranor.strelka.ui.fragments.Settings.LicenseListFragment;
import ru.evranor.strelka.ui.fragments.Settings.PreferencesFragment;
import ru.evranor.strelka.ui.fragments.Settings.ProfileFragment;
import ru.evranor.strelka.ui.fragments.Settings.PushNotificationSettingsFragment;
import ru.evranor.strelka.ui.fragments.Settings.SmsNotificationSettingsFragment;
import ru.evranor.strelka.ui.fragments.Settings.feedback.FeedbackFragment;
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.ConfirmTransportCardWithBtcFragment;
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.ConfirmTransportCardWithTroikaFragment;
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.OperationsHistoryFragment;
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment;
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsFragment;
import ru.evranor.strelka.ui.fragments.bankcards.EditCardFragment;
import ru.evranor.strelka.ui.viewmodel.CardListViewModel;
import ru.evranor.strelka.utils.DeviceIdManager;
import ru.evranor.strelka.utils.ExternalIntentCallHelper;
import ru.evranor.strelka.utils.MainActivityDependencyManager;
import ru.evranor.strelka.utils.preferences.PreferenceUtils;
import ru.evranor.strelka.workers.RxUtils;
import ru.evranor.strelka.workers.SimpleTokenManager;
import ru.evranor.strelka.workers.workers.Manager;

public class MainActivity extends BaseActivity {


    /**
     * Created in onCreate through ViewModelProvider, so it is scoped to this activity and outlives
     * configuration changes; wipeUserData resets it.
     */
    CardListViewModel viewModel;

    public CardListViewModel getViewModel() {
        return viewModel;
    }

    /**
     * A fresh instance is built on every onCreate and receives the create, pause and resume
     * callbacks; getters that use it return null before onCreate has run.
     */
    private MainActivityDependencyManager dependencyManager;

    public MainActivityDependencyManager getDependencyManager() {
        return dependencyManager;
    }

    @Override
    protected DeviceIdManager getDeviceIdManager() {
        // Delegates to the dependency manager, so it must not be called before onCreate has
        // created it.
        return getDependencyManager().getDeviceIdManager();
    }

    private boolean isCardsScreen() {
        // Scans all attached fragments, not only the top one, so the cards screen counts even
        // while another fragment sits above it in the list.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList.isEmpty()) return false;
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof MainScreenFragment || fragment instanceof BankCardsFragment) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only one listener is held at a time; it receives results only for its own request code, and
     * that check runs before the barcode code is handled.
     */
    public interface IOnActivityResultListener {
        public int getRequestCode();

        public void onActivityResult(int resultCode, Intent data);
    }

    /**
     * A single slot as well: setting a new listener replaces the old one, and new intents are
     * dropped while none is set.
     */
    public interface IOnNewIntentListener {
        void onNewIntent(Intent intent);
    }

    private IOnNewIntentListener onNewIntentListener;

    private IOnActivityResultListener onActivityResultListener;

    /**
     * Barcode intent request code.
     */
    public static final int RC_BARCODE_CAPTURE = 9001;
    /**
     * Storing the scanned card number here if were returned from barcode read process. Then we should
     * check this variable in #onResume and determine if we need to show the add card screen immediately
     */
    public String scannedBarcodeValue = null;

    /**
     * helper flag to avoid re-running logout thread when PIN operations continously comes
     */
    private boolean isPinBlocked = false;

    /**
     * Runs DELAY_LOGOUT after the last clearLogoutCounter call. It marks the app blocked, clears
     * isPinBlocked so showPinCodeLockScreen works again, and runs afterCheck, which asks for the
     * PIN or authorization.
     */
    Handler.Callback logoutCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ApplicationWrapper.setAppBlocked(true);
            isPinBlocked = false;
            afterCheck();
            return true;
        }
    };

    /**
     * Built lazily by getGoogleApiClient and reused for the activity's lifetime.
     */
    private GoogleApiClient mGoogleApiClient = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dependencyManager = new MainActivityDependencyManager();
        dependencyManager.onActivityCreate(this);

        setContentView(R.layout.main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        viewModel = new ViewModelProvider(this).get(CardListViewModel.class);

        // Setup runs on every creation, so a recreated activity gets its logout handler, drawer
        // and back stack listener again. Only a fresh start goes on to afterCheck; after
        // recreation the restored fragments and view model carry the screen.
        checkPermissionsAndDoStuff(savedInstanceState);
    }

    protected void checkPermissionsAndDoStuff(Bundle savedInstanceState) {
        // Holds the whole startup sequence so it can run either at once or after the permission
        // dialog returns.
        ICallback checkPermissionCallback = new ICallback() {
            @Override
            public void onCallback() {
                // The logout handler exists only from here on; clearLogoutCounter does nothing
                // before this line has run.
                logoutHandler = new Handler(logoutCallback);

                setupNavigationDrawer();
                // A missing PIN state is stored as "PIN_STATE_1", the state afterCheck treats the
                // same as an absent one.
                if (ApplicationWrapper.getSettingsManager().readString("PIN_STATE") == null) {
                    ApplicationWrapper.getSettingsManager().
                            writeString("PIN_STATE", "PIN_STATE_1");
                }
                getSupportFragmentManager().addOnBackStackChangedListener(
                        () -> {

                            int count = getSupportFragmentManager().getBackStackEntryCount();
                            Log.i("LOG", "back stack changed " + count);
                            boolean isCardsSCreen = isCardsScreen();
                            // At the root (no back stack entries) or on a cards screen the drawer
                            // follows the login state: it stays locked with no stored login and is
                            // unlocked otherwise. Every deeper screen locks it.
                            if (count == 0 || isCardsSCreen) {

                                if (PreferenceUtils.readUserLogin() == null) {
                                    mNavigationDrawerFragment.lockLayout(true);
                                    mNavigationDrawerFragment.setIndicatorEnabled(false);
                                } else {
                                    mNavigationDrawerFragment.lockLayout(false);
                                    mNavigationDrawerFragment.setIndicatorEnabled(true);
                                    if (isCardsSCreen) {
                                        mNavigationDrawerFragment.closeDrawer();
                                    }
                                }

                                // Resets the toolbar colour on root and cards screens, so any
                                // colour a deeper screen set does not stay behind after going
                                // back.
                                getToolBar().setBackgroundColor(getResources().getColor(R.color.color_primary));
                            } else {
                                mNavigationDrawerFragment.lockLayout(true);
                                mNavigationDrawerFragment.setIndicatorEnabled(false);
                            }
                        }
                );
                // With a saved state, the logout countdown restarts and, off the cards screens that
                // the back stack listener leaves open, the drawer is locked again after 2000 ms.
                if (savedInstanceState != null) {
                    mNavigationDrawerFragment.setIndicatorEnabled(false);
                    clearLogoutCounter();

                    new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            lockNavigationDrawer(!isCardsScreen());
                            return true;
                        }
                    }).sendEmptyMessageDelayed(0, 2000);
                }
                // The cached copy is used only when both the settings and the offers strings are
                // stored; if either is missing, both are fetched again.
                refreshAvailableCardTypes(null);
                String settingsStr = ApplicationWrapper.getSettingsManager().readString("SETTINGS");
                String offersStr = ApplicationWrapper.getSettingsManager().readString("OFFERS_CHANGED_1");
                final Gson gson = new Gson();
                if (settingsStr != null && offersStr != null) {
                    ApplicationWrapper.getSettingsManager().setSettingsInfo(
                            gson.fromJson(ApplicationWrapper.getSettingsManager().readString("SETTINGS"),
                                    SettingsInfo.class)
                    );
                    ApplicationWrapper.getSettingsManager().setOffersInfo(gson.fromJson(ApplicationWrapper.getSettingsManager().
                            readString("OFFERS_CHANGED_1"), Offers.class));
                    // Routing runs only on a fresh start, which matches the onCreate comment; the
                    // network branch below follows the same rule.
                    if (savedInstanceState == null) afterCheck();
                } else {
                    showProgressDialog();
                    // A progress dialog covers the request and is hidden first in the result
                    // callback, before any branch runs.
                    RxUtils.comfortableSubscribe(Manager.getInstance().getAuthenticationServiceWorker().getPreferences(), MainActivity.this, new RxUtils.ComfortableCallback<GetPreferencesResponse>() {

                        @Override
                        public void onResult(GetPreferencesResponse result, Throwable throwable) {
                            hideProgressDialog();
                            if (result != null) {
                                if (result.isOk()) {

                                    // Writes the JSON before setting the in-memory objects, so the
                                    // next start can take the cached branch above.
                                    ApplicationWrapper.getSettingsManager().
                                            writeString("SETTINGS", gson.toJson(result.getSettings()));
                                    ApplicationWrapper.getSettingsManager().writeString("OFFERS_CHANGED_1", gson.toJson(result.getOffers()));
                                    ApplicationWrapper.getSettingsManager().setSettingsInfo(result.getSettings());
                                    ApplicationWrapper.getSettingsManager().setOffersInfo(result.getOffers());

                                    if (savedInstanceState == null) afterCheck();
                                } else {
                                    // A response that arrived but is not ok is handled the same
                                    // way as a missing result or a thrown error.
                                    catchSettingsReceiveError();
                                }
                            } else {
                                catchSettingsReceiveError();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            catchSettingsReceiveError();
                        }

                    });
                }

            }
        };
        // The locked flag gates startup on the READ_PHONE_STATE check; once the check has passed,
        // the flag is cleared so later starts skip it.
        if (ApplicationWrapper.getSharedPreferencesManager().isLocked()) {
            boolean hasPermission = ContextCompat.
                    checkSelfPermission(MainActivity.this, Manifest.permission.READ_PHONE_STATE) ==
                    PackageManager.PERMISSION_GRANTED;

            if (hasPermission) {
                ApplicationWrapper.getSharedPreferencesManager().setLocked(false);
                checkPermissionCallback.onCallback();
            } else {
                showProgressDialog();
                setOnPermissionGrantedListener(new OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        hideProgressDialog();
                        ApplicationWrapper.getSharedPreferencesManager().setLocked(false);
                        checkPermissionCallback.onCallback();
                    }

                    @Override
                    public void onPermissionDenied() {
                        // A denial takes the same path as a grant, so startup goes on and the
                        // locked flag is cleared either way.
                        onPermissionGranted();
                    }
                });
                // The answer is expected to arrive through the listener set above, which matches
                // on PERMISSION_REQUEST_RETURN_CODE.
                ActivityCompat.requestPermissions(MainActivity.this, new String[]
                        {Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_RETURN_CODE);
            }
        } else {
            checkPermissionCallback.onCallback();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity go only to the registered listener; the
        // activity does not route them itself.
        if (onNewIntentListener != null) {
            onNewIntentListener.onNewIntent(intent);
        }
    }

    public void setOnNewIntentListener(IOnNewIntentListener onNewIntentListener) {
        this.onNewIntentListener = onNewIntentListener;
    }

    /**
     * Restarts the logout countdown. removeMessages(0) drops any pending message, so only one
     * countdown is ever queued, and each call pushes logout DELAY_LOGOUT further out.
     */
    public void clearLogoutCounter() {
        if (logoutHandler != null) {
            // While this flag is true, showPinCodeLockScreen does nothing; logoutCallback clears
            // it when the countdown fires.
            isPinBlocked = true;
            logoutHandler.removeMessages(0);
            logoutHandler.sendEmptyMessageDelayed(0, DELAY_LOGOUT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the activity starts the countdown, so a long stay away makes logoutCallback
        // block the app and route through afterCheck.
        clearLogoutCounter();
        dependencyManager.onActivityPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A barcode stored by onActivityResult opens the add-card screen here, but not while the
        // app is blocked; afterCheck handles that case after unlocking.
        if (shouldShowAddCard()) showAddCardFragment();
        dependencyManager.onActivityResume(this);
    }

    protected boolean shouldShowAddCard() {
        // Both conditions must hold: for example, a scanned value while isAppBlocked() is true
        // gives false.
        return !ApplicationWrapper.isAppBlocked() && scannedBarcodeValue != null;
    }

    /*
     * Здесь узнаем куда же послать залогиненого пользователя. Варианты:
     * - отобразить PIN-код
     * - отобразить логинацю
     * - показать карты.
     * - показать Добавление карты
     */
    public void afterCheck() {

        // A pending barcode takes priority over every other route, and this branch does not notify
        // onAfterCheckCompletedListener.
        if (scannedBarcodeValue != null) {
            showAddCardFragment();

            // zero out value. if user come back to the same screen again
            // we dont want it pops up again
            scannedBarcodeValue = null;
        } else {
            afterCheck(false);
        }
    }

    /**
     * The deepLink flag only changes what happens when a detail screen is already on the back
     * stack: with it those entries are popped; without it the current screen is left as it is.
     */
    public void afterCheck(boolean deepLink) {
        // Blocked-app routing by stored PIN_STATE: "AUTH_TOKEN_LOCKED" and "PIN_BLOCKED" always go
        // to authorization. "PIN_STATE_1" or null shows PIN entry if a PIN is stored, otherwise
        // login or authorization depending on the token. Any other state shows PIN entry if a PIN
        // is stored and authorization if not.
        if (ApplicationWrapper.isAppBlocked()) {
            String pinCodeState = ApplicationWrapper.getSettingsManager().
                    readString("PIN_STATE");

            if ("AUTH_TOKEN_LOCKED".equals(pinCodeState)) {
                addFragment(new AuthorizationFragment(), false);
            } else if ("PIN_STATE_1".equals(pinCodeState) ||
                    pinCodeState == null) {
                if (ApplicationWrapper.getSettingsManager().readPinCode() != null) {
                    showPinCodeLockScreen();
                } else {
                    // With no token the user is sent to login, unless a screen of the sign-up or
                    // login flow is already showing. For example, with
                    // InputConfirmationCodeFragment on top, nothing is added, so an ongoing
                    // sign-up is not restarted.
                    if (SimpleTokenManager.getToken() == null) {
                        Fragment currentFragment = getCurrentFragment();
                        if (currentFragment != null) {
                            if (!(currentFragment instanceof LoginFragment) &&
                                    !(currentFragment instanceof ConfirmExistingAccountFragment) &&
                                    !(currentFragment instanceof CreateNewAccountFragment) &&
                                    !(currentFragment instanceof InputConfirmationCodeFragment)&&
                                    !(currentFragment instanceof AfterAuthInfoFragment)) {
                                showLoginFragment(false);
                            }
                        } else {
                            showLoginFragment(false);
                        }
                    } else {
                        addFragment(new AuthorizationFragment(), false);
                    }
                }
            } else if ("PIN_BLOCKED".equals(pinCodeState)) {
                addFragment(new AuthorizationFragment(), false);
            } else {
                if (ApplicationWrapper.getSettingsManager().readPinCode() != null) {
                    showPinCodeLockScreen();
                } else {
                    addFragment(new AuthorizationFragment(), false);
                }
            }

        } else {
            // A false transport-cards state clears the whole back stack, so the add-card screen
            // becomes the only entry.
            if (!PreferenceUtils.readTransportCardsState()) {
                ApplicationWrapper.clearBackStack(getSupportFragmentManager());
                addFragment(new AddTransportCardFragment(), false);
            } else {
                if (PreferenceUtils.readUserLogin() != null) {
                    // Walks the entries from the bottom (index 0) up and stops at the first one
                    // whose name is on the list; showMainFragment then never runs, so the screen
                    // the user was on stays in place.
                    for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
                        String className = getSupportFragmentManager().getBackStackEntryAt(i).getName();

                        if (className != null) {
                            // Names are compared with Class.toString(), which gives "class " plus
                            // the full class name, so entries match only if they were pushed under
                            // names in that same form.
                            if (className.equals(CardServiceFragment.class.toString()) ||
                                    className.equals(SmsNotificationSettingsFragment.class.toString()) ||
                                    className.equals(EmailNotificationSettingsFragment.class.toString()) ||
                                    className.equals(PushNotificationSettingsFragment.class.toString()) ||
                                    className.equals(OperationsHistoryFragment.class.toString()) ||
                                    className.equals(BankCardsFragment.class.toString()) ||
                                    className.equals(FeedbackFragment.class.toString()) ||
                                    className.equals(PinCodeSettingsFragment.class.toString()) ||
                                    className.equals(ProfileFragment.class.toString()) ||
                                    className.equals(EditCardFragment.class.toString()) ||
                                    className.equals(AddTransportCardFragment.class.toString()) ||
                                    className.equals(FixedValuesBalanceFragment.class.toString()) ||
                                    className.equals(PreferencesFragment.class.toString()) ||
                                    className.equals(LicenseListFragment.class.toString()) ||
                                    className.equals(PaymentSuccessInfoFragment.class.toString()) ||
                                    className.equals(ConfirmTransportCardWithBtcFragment.class.toString()) ||
                                    className.equals(ConfirmTransportCardWithTroikaFragment.class.toString()) ||
                                    className.equals(InAppTopicListFragment.class.toString()) ||
                                    className.equals(InAppMessagesFragment.class.toString()) ||
                                    className.equals(InputConfirmationCodeFragment.class.toString())
                            ) {
                                if (deepLink) {
                                    // Pops i + 1 entries from the top, one at a time. For example,
                                    // with four entries and a match at i = 1, two pops remove the
                                    // entries at indices 3 and 2.
                                    for (int j = 0; j < i + 1; j++) {
                                        getSupportFragmentManager().popBackStack();
                                    }
                                }
                                return;
                            }
                        }

                    }

                    showMainFragment();
                    // Runs only after the main screen has been shown, so any pending external
                    // intent call is processed on top of it.
                    ExternalIntentCallHelper.processExternalIntentCall(this);
                } else {
                    showLoginFragment(false);
                }
            }
        }

        // Runs after every route of this overload, including the early return path? No: the return
        // at the back-stack match skips it, so the listener fires only when routing reaches the
        // end.
        if (onAfterCheckCompletedListener != null) {
            onAfterCheckCompletedListener.onAfterCheckCompleted();
        }
    }

    public void showPinCodeLockScreen() {
        // Skipped entirely while the logout countdown is pending, and never stacks a second PIN
        // screen on top of an existing one.
        if (!isPinBlocked) {
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment != null && currentFragment.getClass().equals(InputPinCodeFragment.class))
                return;

            // Added with true, unlike the authorization and login routes above.
            addFragment(new InputPinCodeFragment(), true);
        }
    }

    public void setupNavigationDrawer() {
        // Set up the drawer.
        mNavigationDrawerFragment = (NavigationDrawerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.navigation_drawer);

        // Set up the drawer.
        mNavigationDrawerFragment.setUp(
                R.id.navigation_drawer,
                (DrawerLayout) findViewById(R.id.drawer_layout));

        // The drawer starts locked; the back stack listener unlocks it later on root or cards
        // screens once a login is stored.
        mNavigationDrawerFragment.lockLayout(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void setOnActivityResultListener(IOnActivityResultListener onActivityResultListener) {
        this.onActivityResultListener = onActivityResultListener;
    }

    public GoogleApiClient getGoogleApiClient() {
        // Built once and kept; enableAutoManage ties connecting and disconnecting to this
        // activity's lifecycle, and failures are shown in an error dialog. Wallet runs in the
        // production environment.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .enableAutoManage(this, new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(ConnectionResult connectionResult) {
                            showErrorDialog(connectionResult.getErrorMessage());
                        }
                    })
                    .addApi(Wallet.API, new Wallet.WalletOptions.Builder()
                            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                            .build())
                    .build();
        }
        return mGoogleApiClient;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A registered listener with a matching request code takes the result first, even when
        // that code is RC_BARCODE_CAPTURE.
        if (onActivityResultListener != null &&
                onActivityResultListener.getRequestCode() == requestCode) {
            onActivityResultListener.onActivityResult(resultCode, data);
        } else {
            if (requestCode == RC_BARCODE_CAPTURE) {
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        // Only stored here; onResume sees the value and opens the add-card screen.
                        scannedBarcodeValue = data.getExtras().getString("barcode");
                    }
                } else if (resultCode == BarcodeEmbeddedZXingActivity.RESULT_NO_CAMERA_PERMISSION) {
                    // scanner reported missing camera permission
                    showErrorDialog(R.string.no_camera_permission_message);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Read-and-clear, so each scanned value is handed out at most once; a second call returns
     * null.
     */
    public String consumeScannedBarcodeValue() {
        String value = scannedBarcodeValue;
        scannedBarcodeValue = null;
        return value;
    }

    private void showAddCardFragment() {
        AddTransportCardFragment fragment = new AddTransportCardFragment();
        // The scanned number is passed under "card_number" as it is at call time, so it must be
        // read before the field is cleared.
        fragment.getArguments().putString("card_number", scannedBarcodeValue);
        addFragment(fragment, true);
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Only the first fragment in the manager's list that implements the listener gets the
        // event, and the return stops the default back handling.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof IOnBackPressedListener) {
                ((IOnBackPressedListener) fragment).onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    public void back(int count) {
        // Queues count separate pops; zero or a negative count does nothing.
        for (int i = 0; i < count; i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void postProcessBalance(TransportCard card) {
        // Hands the card to the balance post-processor with a completion lambda that only returns
        // null.
        dependencyManager.balancePostProcessor.postProcessTransportCard(card, () -> null);
    }

    public void updateMainUI() {
        // Refreshes transport card info with no specific card and both flags set.
        updateTransportCardInfo(null, true, true);
    }

    @Override
    public void wipeUserData() {
        // The base wipe runs first, then the view model is reset so its cached data does not
        // outlive the wiped user data.
        super.wipeUserData();
        viewModel.resetViewModel();
    }
}
