/*
 * Runs the payment for a transport card service and reports success back to a listener.
 * doPaymentForService is the entry point: with a saved card it pays directly, otherwise it shows a
 * screen that loads the available pay systems through getPaySystems and pays with whichever one
 * the user picks. Both routes build a request from the card, the prolong flag, a return URL and
 * the service type, then hand it to doPayment, which opens an in-app payment page or reports
 * success at once. Subclasses change the return URL, the service key and how the page is shown by
 * overriding the protected hooks.
 */
package ru.evranor.strelka.utils;

import android.widget.Toast;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import ru.evranor.strelka.ApplicationWrapper;
import ru.evranor.strelka.BaseActivity;
import ru.evranor.strelka.R;
import ru.evranor.strelka.log.LogManager;
import ru.evranor.strelka.model.objects.PaySystem;
import ru.evranor.strelka.model.objects.PaymentCard;
import ru.evranor.strelka.model.objects.TransportCard;
import ru.evranor.strelka.model.requests.ChangeCardServicesRequest;
import ru.evranor.strelka.model.requests.PaymentForServiceType;
import ru.evranor.strelka.model.responses.GetAvailablePaySystemsResponse;
import ru.evranor.strelka.model.responses.PaymentResponse;
import ru.evranor.strelka.ui.fragments.PaymentProcess.PaymentFragment;
import ru.evranor.strelka.ui.fragments.PaymentProcess.PaymentSuccessInfoFragment;
import ru.evranor.strelka.ui.fragments.PaymentProcess.SelectPaymentSourceTypeFragment;
import ru.evranor.strelka.workers.NetworkChecker;
import ru.evranor.strelka.workers.RxUtils;
import ru.evranor.strelka.workers.workers.Manager;

public class ServicePaymentHelper {

    protected BaseActivity activity;
    protected TransportCard transportCard;
    /**
     * The base constructors leave this null; the subclass sets it, and it is sent with every
     * payment request.
     */
    protected PaymentForServiceType type;

    public ServicePaymentHelper(BaseActivity activity, TransportCard transportCard) {
        this.activity = activity;
        this.transportCard = transportCard;
    }

    /**
     * Without an explicit card, the user's current transport card is read once here and kept for
     * the helper's lifetime.
     */
    public ServicePaymentHelper(BaseActivity activity) {
        this.activity = activity;
        transportCard = ApplicationWrapper.getUserInfoStorage().getCurrentTransportCard();
    }

    /**
     * getUpdatedSettings is read while the return URL is built, before the request is sent;
     * onServicePaymentSucceed receives the card once paying ends.
     */
    public interface IOnServicePaymentSucceedListener {
        void onServicePaymentSucceed(TransportCard transportCard);

        ChangeCardServicesRequest getUpdatedSettings();
    }

    public void doPaymentByPaymentCard(IOnServicePaymentSucceedListener listener, PaymentCard paymentCard, boolean isProlong) {



        // buildReturnUrl is evaluated as an argument here, so any state it sets exists before
        // doPayment subscribes; a saved card has no pay system, hence the empty pay system string.
        doPayment(Manager.getInstance().getPaymentServiceWorker().doAssignedPaymentForService(
                transportCard.getId(), paymentCard.getId(), isProlong,
                buildReturnUrl(listener, paymentCard, isProlong), type),
                "", new PaymentFragment.IOnPaymentSucceedListener() {
                    @Override
                    public void onPaymentSucceed(String pan) {
                        // The pan argument is not used; the toast text depends only on whether
                        // this was a prolongation.
                        Toast.makeText(activity, activity.getText(isProlong ? R.string.sms_prolong_succeed_toast : R.string.sms_subscribe_succeed_toast), Toast.LENGTH_SHORT).show();
                        listener.onServicePaymentSucceed(transportCard);
                    }
                });
    }

    public void doPaymentByPaySystem(IOnServicePaymentSucceedListener listener, PaySystem paySystem, boolean isProlong) {
        // The pay system id goes into the request and is also passed to doPayment as the pay
        // system; buildReturnUrl gets a null card to mark this path.
        doPayment(Manager.getInstance().getPaymentServiceWorker().doUnassignedPaymentForService(
                transportCard.getId(), paySystem.getPsid(), isProlong,
                buildReturnUrl(listener, null, isProlong), type),
                paySystem.getPsid(), new PaymentFragment.IOnPaymentSucceedListener() {
                    @Override
                    public void onPaymentSucceed(String url) {
                        Toast.makeText(activity, activity.getText(isProlong ? R.string.sms_prolong_succeed_toast : R.string.sms_subscribe_succeed_toast), Toast.LENGTH_SHORT).show();

                        // Pay system type 1 offers binding the card after payment
                        if (url != null && PaySystem.BANK_PAYSYSTEM_TYPE == paySystem.getPsTypeId()) {
                            // The listener is deferred until the user binds the card from this
                            // screen.
                            PaymentSuccessInfoFragment fragment = PaymentSuccessInfoFragment.newInstance(url);
                            fragment.setOnCardBindListener(new PaymentSuccessInfoFragment.IOnCardBindListener() {
                                @Override
                                public void onCardBind() {
                                    listener.onServicePaymentSucceed(transportCard);
                                }
                            });
                            activity.addFragment(fragment, true);
                        } else {
                            // For other pay system types, or when no URL came back, the flow
                            // finishes immediately.
                            listener.onServicePaymentSucceed(transportCard);
                        }
                    }
                });
    }

    public void getPaySystems(Consumer<List<PaySystem>> listener) {
        RxUtils.comfortableSubscribe(
                Manager.getInstance().getPaymentServiceWorker().getPaySystemsForService(getServiceKeyForAvailablePaysystemsRequest()),
                activity, new RxUtils.DefaultComfortableCallback<GetAvailablePaySystemsResponse>() {
                    @Override
                    public void onResult(GetAvailablePaySystemsResponse response, Throwable throwable) {
                        // An error, a null response or a missing list all become an empty list, so
                        // the consumer always gets a non-null list and never sees the throwable.
                        List<PaySystem> pslist = response == null ? null : response.getPaySystems();
                        if (pslist == null) {
                            pslist = new ArrayList<>();
                        }
                        listener.accept(pslist);
                    }
                });
    }

    public void doPaymentForService(IOnServicePaymentSucceedListener listener, PaymentCard paymentCard, boolean isProlong) {
        // A non-null card skips the pay system choice entirely.
        if (paymentCard != null) {
            doPaymentByPaymentCard(listener, paymentCard, isProlong);
        } else {
            SelectPaymentSourceTypeFragment fragment = new SelectPaymentSourceTypeFragment();
            // Each time the screen asks for pay systems, a new request is made and its list is
            // handed to the screen's refresh listener.
            fragment.setPaySystemSource(refreshListener -> getPaySystems(refreshListener::onPaySystemsRefreshed));
            fragment.setOnPaySystemSelectedListener(paysystem -> doPaymentByPaySystem(listener, paysystem, isProlong));

            activity.addFragment(fragment, true);
        }
    }

    protected String getServiceKeyForAvailablePaysystemsRequest() {
        // The code always comes from the card's SMS notifications service, whatever the type field
        // holds; override to query another service.
        return transportCard.getServices().getSmsNotifications().getServiceCode();
    }

    protected void doPayment(Observable<PaymentResponse> paymentResponse, String paysystem, PaymentFragment.IOnPaymentSucceedListener onPaymentSucceedListener) {
        // The dialog is hidden first thing in the callback, so every outcome below, errors
        // included, clears it.
        activity.showProgressDialog();
        RxUtils.comfortableSubscribe(paymentResponse, activity, new RxUtils.DefaultComfortableCallback<PaymentResponse>() {
            @Override
            public void onResult(PaymentResponse response, Throwable throwable) {
                activity.hideProgressDialog();
                if (response != null) {
                    if (response.isOk()) {
                        if (response.getPayment() != null) {
                            // The page is built from the payment's URL and id plus the pay system,
                            // and the service payment title is added to its arguments before it is
                            // shown.
                            PaymentFragment fragment = PaymentFragment.newInstance(response.getPayment().getPayurl(), response.getPayment().getPayid(), paysystem, false);
                            fragment.getArguments().putInt("title_resource", R.string.service_payment);
                            fragment.setOnPaymentSucceedListener(onPaymentSucceedListener);
                            activity.addFragment(fragment, true);
                        } else {
                            // Success is reported at once with a null URL, which makes
                            // doPaymentByPaySystem skip the card-bind screen.
                            onPaymentSucceedListener.onPaymentSucceed(null);
                        }
                    } else {

                        // A refusal from the server is logged, and its own message is shown to the
                        // user.
                        LogManager.error(response);
                        activity.showErrorDialog(response.getMessage());
                    }
                } else {
                    LogManager.error(R.string.log_network_error);
                    // A null response is treated as a network failure; a server that does not
                    // respond gets its own message.
                    if (throwable instanceof NetworkChecker.ServerNotResponseException) {
                        activity.showErrorDialog(activity.getString(R.string.network_server_error_toast));
                    } else {
                        activity.showErrorDialog(activity.getString(R.string.network_error_toast));
                    }
                }
            }
        });
    }

    /**
     * The base class sends no return URL; the browser-based subclass overrides this to build one.
     */
    protected String buildReturnUrl(IOnServicePaymentSucceedListener listener, PaymentCard paymentCard, boolean isProlong) {
        return null;
    }

    /**
     * A single-method callback type used by getPaySystems to deliver the list.
     */
    public interface Consumer<T> {
        void accept(T obj);
    }
}
