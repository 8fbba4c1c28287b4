/*
 * Pays for a transport card service, by default SMS notifications, by sending the user to the
 * payment page in an external browser instead of an in-app page. Before the payment request is
 * sent, buildReturnUrl stores the requested settings and, for a pay-system payment, a fresh
 * payment key, and packs them into a return URL aimed at the response class. The doPayment
 * override then saves the returned payment under that key and opens its pay URL. When the user
 * comes back, whenPaid looks the payment up again and checks its state before continuing.
 */
package ru.evranor.strelka.utils;

import android.net.Uri;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.UUID;

import ru.evranor.strelka.BaseActivity;
import ru.evranor.strelka.R;
import ru.evranor.strelka.log.LogManager;
import ru.evranor.strelka.model.objects.Payment;
import ru.evranor.strelka.model.objects.PaymentCard;
import ru.evranor.strelka.model.objects.TransportCard;
import ru.evranor.strelka.model.requests.PaymentForServiceType;
import ru.evranor.strelka.model.responses.CheckPaymentStateResponse;
import ru.evranor.strelka.model.responses.PaymentResponse;
import ru.evranor.strelka.storage.ChangeCardServicesRequestStorage;
import ru.evranor.strelka.storage.PaymentStorage;
import ru.evranor.strelka.ui.fragments.PaymentProcess.PaymentFragment;
import ru.evranor.strelka.ui.fragments.Settings.SmsNotificationSettingsFragment;
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory;
import ru.evranor.strelka.workers.NetworkChecker;
import ru.evranor.strelka.workers.RxUtils;
import ru.evranor.strelka.workers.workers.Manager;

public class ServiceBrowserPaymentHelper extends ServicePaymentHelper {

    // Set only when paying through a pay system; the payment is stored under this key
    String paymentIdKey = null;

    public ServiceBrowserPaymentHelper(BaseActivity activity) {
        super(activity);
        type = PaymentForServiceType.SmsNotifications;
    }

    public ServiceBrowserPaymentHelper(BaseActivity activity, TransportCard transportCard) {
        super(activity, transportCard);
        type = PaymentForServiceType.SmsNotifications;
    }

    /**
     * Returns this so it can be chained after the constructor; it replaces the SMS notifications
     * default that both constructors set.
     */
    public ServiceBrowserPaymentHelper setType(PaymentForServiceType type) {
        this.type = type;
        return this;
    }

    @Override
    protected String buildReturnUrl(IOnServicePaymentSucceedListener listener, PaymentCard paymentCard, boolean isProlong) {
        // Every value is stored as a string, so the prolong flag travels as "true" or "false".
        HashMap<String, String> responseParams = new HashMap<>();
        responseParams.put(SmsNotificationSettingsFragment.IS_PROLONG_PARAM, Boolean.toString(isProlong));
        // A null card means the pay-system path, the only case whose payment is later saved for
        // whenPaid; a saved-card return URL carries no payment key, so whenPaid runs onPaid
        // straight away.
        if (paymentCard == null) {
            paymentIdKey = UUID.randomUUID().toString();
            responseParams.put(SmsNotificationSettingsFragment.PAYMENT_ID_KEY_PARAM, paymentIdKey);
        }

        responseParams.put(SmsNotificationSettingsFragment.TRANSPORT_CARD_ID_PARAM, transportCard.getId());

        // The updated settings are kept in local storage under a random key, and only that key
        // travels in the URL, so the return target can read them back.
        String requestKey = UUID.randomUUID().toString();
        new ChangeCardServicesRequestStorage(activity).put(
                requestKey, listener.getUpdatedSettings());
        responseParams.put(SmsNotificationSettingsFragment.CHANGE_CARD_SERVICE_REQUEST_KEY_PARAM, requestKey);

        // getResponseClassName picks the screen the URL returns to, so a subclass can change the
        // target without overriding this method.
        return ExternalIntentCallHelper.generateResponseUrl(getResponseClassName(), responseParams);
    }

    /**
     * For the return targets: runs onPaid once the payment stored under the URI's paymentIdKey is
     * paid, or at once when none is stored (a saved card's payment). A waiting or failed payment
     * gets the messages a top-up gets.
     */
    public static void whenPaid(BaseActivity activity, Uri uri, Runnable onPaid) {
        Payment payment = new PaymentStorage(activity).get(uri.getQueryParameter(SmsNotificationSettingsFragment.PAYMENT_ID_KEY_PARAM));
        if (payment == null) {
            onPaid.run();
            return;
        }
        RxUtils.comfortableSubscribe(Manager.getInstance().getPaymentServiceWorker().checkState(payment.getPayid()), activity,
                new RxUtils.DefaultComfortableCallback<CheckPaymentStateResponse>() {
                    @Override
                    public void onResult(CheckPaymentStateResponse response, Throwable throwable) {
                        // A failed request also lands here, since the throwable is not inspected.
                        if (response == null || response.getPaymentStatus() == null) {
                            activity.showErrorDialog(R.string.error);
                        } else if (response.getPaymentStatus().status == 0) {
                            // Status 0 means the payment is still waiting, so onPaid is held back.
                            activity.showInfoDialog(R.string.operation_details_dialog_title, R.string.payment_is_in_wait_status);
                        } else if (response.getPaymentStatus().status > 1) {
                            // Any status above 1 counts as a failure and is reported with the
                            // payment's own paystatus text.
                            activity.showErrorDialog(activity.getString(R.string.payment_was_bad, response.getPayment().paystatus));
                        } else {
                            // Only the remaining statuses, such as 1, count as paid.
                            onPaid.run();
                        }
                    }
                });
    }

    /**
     * Subclasses override this to return to a different screen; the raw Class is passed straight
     * to the URL builder.
     */
    protected Class getResponseClassName() {
        return SmsNotificationSettingsFragment.class;
    }

    @Override
    protected void doPayment(Observable<PaymentResponse> paymentResponse, String paysystem, PaymentFragment.IOnPaymentSucceedListener onPaymentSucceedListener) {
        activity.showProgressDialog();
        RxUtils.comfortableSubscribe(paymentResponse, activity, new RxUtils.DefaultComfortableCallback<PaymentResponse>() {
            @Override
            public void onResult(PaymentResponse response, Throwable throwable) {
                activity.hideProgressDialog();
                if (response != null) {
                    if (response.isOk()) {
                        Payment payment = response.getPayment();
                        if (response.getPayment() != null) {
                            // paymentIdKey is non-null only after buildReturnUrl ran for a
                            // pay-system payment; that happens while the request arguments are
                            // built, so the key is set before this callback fires.
                            if (paymentIdKey != null) {
                                payment.setPaysystem(paysystem);
                                new PaymentStorage(activity).put(paymentIdKey, payment);
                            }

                            // Unlike the base class, the success listener is not called on this
                            // path; the outcome arrives through the return URL instead.
                            BrowserProcessorFactory.getInstance().getBrowserProcessor(activity).openBrowser(response.getPayment().getPayurl());


                        } else {
                            // An OK response with no payment needs no page, so success is reported
                            // at once with no URL.
                            onPaymentSucceedListener.onPaymentSucceed(null);
                        }
                    } else {

                        LogManager.error(response);
                        activity.showErrorDialog(response.getMessage());
                    }
                } else {
                    LogManager.error(R.string.log_network_error);
                    if (throwable instanceof NetworkChecker.ServerNotResponseException) {
                        activity.showErrorDialog(activity.getString(R.string.network_server_error_toast));
                    } else {
                        activity.showErrorDialog(activity.getString(R.string.network_error_toast));
                    }
                }
            }
        });
    }

}
