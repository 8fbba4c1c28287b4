/*
 * Shows a payment or card-binding page in a WebView and decides what happens when that page
 * finishes. newInstance packs the URL, payment id, pay system id and operation kind into
 * arguments, which onCreate unpacks. onCreateView finds the views, and onActivityCreated, which
 * relies on that WebView, installs a client that inspects each navigated URL. Reaching the return
 * URL starts a server status check, and only a confirmed payment reaches the success listener,
 * which either refreshes bank cards or goes on to the pay-system check. A one-minute handler
 * message sends the user to the main screen if the gateway redirect never comes back.
 */
package ru.evranor.strelka.ui.fragments.PaymentProcess;

import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import ru.evranor.strelka.ApplicationWrapper;
import ru.evranor.strelka.MainActivity;
import ru.evranor.strelka.R;
import ru.evranor.strelka.model.interfaces.CallBackHandler;
import ru.evranor.strelka.model.interfaces.Callback;
import ru.evranor.strelka.model.responses.CheckPaymentStateResponse;
import ru.evranor.strelka.ui.fragments.BaseFragment;
import ru.evranor.strelka.workers.RxUtils;
import ru.evranor.strelka.workers.workers.Manager;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link PaymentFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class PaymentFragment extends BaseFragment {

    private WebView webView;
    public static final String TITLE_RESOURCE_KEY  = "title_resource";
    /**
     * Title shown in onResume. It keeps the replenishment title unless the arguments carry
     * TITLE_RESOURCE_KEY, which newInstance adds only for card registration.
     */
    private int titleResource = R.string.payment_replenishment;
    private static final String URL_KEY = "url";
    private static final String PAYMENT_ID = "paymentid";
    private static final String PAYSYSTEM_ID = "paysystem_id";
    private boolean isCardRegisterOperation;



    /**
     * Marker text in a URL. The first navigation that contains it is replaced by a load of the
     * payment URL; isYaLoaded guards this.
     */
    private static final String YANDEX_COOCKIES = "pda-passport.yandex.ru/auth/finish";

    private static final String IS_CARD_REGISTER_OPERATION = "is_reg_op";
    /**
     * Navigations containing this host show the progress bar and start the 60-second timeout that
     * returns to the main screen.
     */
    private static final String REDIRECT_OPERATION_URL_TRIGGER = "espp.securegateway.ru";

    private String url;
    /**
     * Set once the marker reload has happened, so that reload runs at most once per created view;
     * onCreateView resets it to false.
     */
    private boolean isYaLoaded;
    private View progressBar;
    /**
     * Receives message 0 when the timeout ends, and any message it handles switches to the main
     * fragment. The success paths remove message 0 so that a finished payment is not cut short.
     */
    private Handler logoutHandler;
    private String paySystemId;
    private String paymentId;



    public interface IOnPaymentSucceedListener {
        void onPaymentSucceed(String paymentId);
    }

    /**
     * Default success handling, which setOnPaymentSucceedListener replaces entirely. For card
     * registration it reloads the card list and leaves the screen; for a payment it hands off to
     * checkIsCardBindNeeded.
     */
    private IOnPaymentSucceedListener onPaymentSucceedListener = new IOnPaymentSucceedListener() {
        @Override
        public void onPaymentSucceed(String paymentId) {
            if (isCardRegisterOperation) {
                Toast.makeText(ApplicationWrapper.getContext(), ApplicationWrapper.getContext().getString(R.string.bind_success), Toast.LENGTH_SHORT).show();
                // If the fragment is detached, the toast still shows but no refresh or navigation
                // happens.
                if (getActivity() != null) {
                    showProgressDialog();
                    refreshPaymentCards(new CallBackHandler() {
                        @Override
                        public void onSuccess() {
                            // With exactly one card after the refresh, that card is made the
                            // default. With two or more cards the default is left as it is and the
                            // screen just closes.
                            if (1 == ApplicationWrapper.getUserInfoStorage().getPaymentCards().size()) {
                                setPaymentCardAsDefault(ApplicationWrapper.getUserInfoStorage().getPaymentCards().get(0).getId(), new Callback() {

                                    @Override
                                    public void onSuccess() {
                                        hideProgressDialog();
                                        if (getActivity() != null) getActivity().onBackPressed();
                                    }

                                    @Override
                                    public void onFailure() {
                                        hideProgressDialog();
                                        // If setting the default fails, the user is told and the
                                        // screen still closes.
                                        Toast.makeText(ApplicationWrapper.getContext(), ApplicationWrapper.getContext().getString(R.string.error_set_default_bank_card), Toast.LENGTH_SHORT).show();
                                        if (getActivity() != null) getActivity().onBackPressed();
                                    }
                                });
                            } else {
                                hideProgressDialog();
                                if (getActivity() != null) getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void onFailure() {
                            hideProgressDialog();
                            Toast.makeText(ApplicationWrapper.getContext(), ApplicationWrapper.getContext().getString(R.string.error_bank_card_refreshing), Toast.LENGTH_SHORT).show();
                            if (getActivity() != null) getActivity().onBackPressed();
                        }
                    });
                }
            } else {
                checkIsCardBindNeeded(paymentId);
            }
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PaymentFragment.
     */
    public static PaymentFragment newInstance(String url, String paymentId, String paySystemId, boolean isCardRegisterOperation) {
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        bundle.putString(PAYMENT_ID, paymentId);
        bundle.putString(PAYSYSTEM_ID, paySystemId);
        bundle.putBoolean(IS_CARD_REGISTER_OPERATION, isCardRegisterOperation);
        // Only card registration overrides the title; ordinary payments keep the default
        // titleResource.
        if (isCardRegisterOperation) {
            bundle.putInt(PaymentFragment.TITLE_RESOURCE_KEY, R.string.add_payment_card_title);
        }
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public PaymentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the keys newInstance wrote. The title key is read only when present, so the
        // field's default survives for payments.
        url = getArguments().getString(URL_KEY);
        paymentId = getArguments().getString(PAYMENT_ID);
        paySystemId = getArguments().getString(PAYSYSTEM_ID);
        isCardRegisterOperation = getArguments().getBoolean(IS_CARD_REGISTER_OPERATION);
        if (getArguments().containsKey(TITLE_RESOURCE_KEY)) {
            titleResource = getArguments().getInt(TITLE_RESOURCE_KEY);
        }
        // The handler is tied to the thread that runs onCreate; the timeout started by the WebView
        // client posts to it.
        logoutHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.showMainFragment();
                }
                return true;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, so returning to this fragment shows its title again.
        getSupportActionBar().setTitle(getString(titleResource));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void setOnPaymentSucceedListener(IOnPaymentSucceedListener onPaymentSucceedListener) {
        this.onPaymentSucceedListener = onPaymentSucceedListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // JavaScript and DOM storage are switched on before the first loadUrl, so the initial page
        // already has them.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("LOG", "WEB_URL: " + url);
                // The return URL is never loaded. The payment state is checked instead, and if it
                // is confirmed the timeout is cancelled and the listener receives paymentId.
                if (url.contains("https://android_return_url.com")) {
                    checkState(paymentId, new CallBackHandler() {

                        @Override
                        public void onSuccess() {
                            logoutHandler.removeMessages(0);
                            onPaymentSucceedListener.onPaymentSucceed(paymentId);
                        }
                    });
                    return true;
                }
                // This branch does not return, so the gateway page still loads after the timer
                // starts; 60 * 1000 = 60000 ms.
                if (url.contains(REDIRECT_OPERATION_URL_TRIGGER)) {
                    progressBar.setVisibility(View.VISIBLE);
                    logoutHandler.sendEmptyMessageDelayed(0, 60 * 1000);
                }
                // The first match replaces the marker page with the fragment's payment URL field,
                // not the method parameter. Later matches load normally because isYaLoaded is now
                // set.
                if (url.contains(YANDEX_COOCKIES) && !isYaLoaded) {
                    isYaLoaded = true;
                    webView.loadUrl(PaymentFragment.this.url);
                    return true;
                }

                return false;
            }

            @Override
            public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error) {
                Log.d("WEB_VIEW_EXAMPLE", "onReceivedSslError");
                // The super call leaves the SSL decision to the default WebViewClient behaviour,
                // which cancels the load.
                super.onReceivedSslError(view, handler, error);
            }
        });
        // The starting URL is loaded only after the client is installed, so the first navigations
        // already pass through it.
        webView.loadUrl(this.url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment, container, false);
        // webView must be assigned here, because onActivityCreated configures it and loads into
        // it.
        webView = (WebView) view.findViewById(R.id.webView);
        isYaLoaded = false;
        progressBar = view.findViewById(R.id.progressBar);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the WebView's navigation state in the outgoing bundle.
        webView.saveState(outState);
    }

    /**
     * When true, checkState skips the server query and treats every return as confirmed. It is set
     * through disablePaymentStatusCheck.
     */
    private boolean checkPaymentStateDisabled = false;

    public void disablePaymentStatusCheck() {
        this.checkPaymentStateDisabled = true;
    }

    private void checkState(String paymentId, Callback successCallback) {
        if (checkPaymentStateDisabled) {
            successCallback.onSuccess();
            return;
        }
        // The status query is subscribed against the hosting MainActivity, and onResult gets
        // either a response or the throwable.
        RxUtils.comfortableSubscribe2(Manager.getInstance().getPaymentServiceWorker().checkState(paymentId), (MainActivity) getActivity(), new RxUtils.ComfortableCallback<CheckPaymentStateResponse>() {
            @Override
            public void onResult(CheckPaymentStateResponse result, Throwable throwable) {
                if (result != null) {
                    // Status 0 shows a waiting dialog, and any value above 1 shows an error naming
                    // the payment's paystatus. Any other value, such as 1, reaches
                    // successCallback. Dismissing either dialog closes the screen.
                    if (result.getPaymentStatus().status == 0) {
                        showInfoDialog(R.string.operation_details_dialog_title, R.string.payment_is_in_wait_status, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (getActivity() != null) getActivity().onBackPressed();
                            }
                        });
                    } else if (result.getPaymentStatus().status > 1) {
                        showErrorDialog(ApplicationWrapper.getContext().getString(R.string.payment_was_bad, result.getPayment().paystatus), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                if (getActivity() != null) getActivity().onBackPressed();
                            }
                        });
                    } else {
                        successCallback.onSuccess();
                    }
                } else {
                    // No response means the request failed, so the throwable goes to the shared
                    // network error handling.
                    catchNetworkError(throwable);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }



    @SuppressWarnings("Convert2Lambda")
    private void checkIsCardBindNeeded(String paymentId) {
        // The pending timeout is cancelled before any navigation, so the handler cannot jump to
        // the main screen afterwards.
        logoutHandler.removeMessages(0);
        if (ApplicationWrapper.getUserInfoStorage().getPaySystems().size() > 0) {
            // Paying with the default pay system leads to the success info screen. Any other pay
            // system gets a toast and returns to the main fragment.
            if (paySystemId.equals(ApplicationWrapper.getUserInfoStorage().getDefaultPaySystem().getPsid())) {
                addFragment(PaymentSuccessInfoFragment.newInstance(paymentId), true);
            } else {
                Toast.makeText(ApplicationWrapper.getContext(), ApplicationWrapper.getContext().getString(R.string.payment_success), Toast.LENGTH_SHORT).show();
                if (getActivity() != null) ((MainActivity) getActivity()).showMainFragment();
            }
        } else {
            // With no cached pay systems, they are refreshed first. A non-empty result calls this
            // method again, which then takes the branch above, so each call refreshes at most
            // once.
            showProgressDialog();
            refreshPaySystems(new CallBackHandler() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    hideProgressDialog();
                    if (ApplicationWrapper.getUserInfoStorage().getPaySystems().size() > 0) {
                        checkIsCardBindNeeded(paymentId);
                    } else {
                        Toast.makeText(ApplicationWrapper.getContext(), ApplicationWrapper.getContext().getString(R.string.payment_success), Toast.LENGTH_SHORT).show();
                        MainActivity activity = (MainActivity) getActivity();
                        if (activity != null) activity.showMainFragment();
                    }
                }
            });
        }
    }
}
