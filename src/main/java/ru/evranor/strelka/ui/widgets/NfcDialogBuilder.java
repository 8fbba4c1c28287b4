/*
 * Shows a dialog for a transport card detected over NFC that offers to add the card or top it up,
 * and fills in the card's balance once a balance request returns. Top-up passes through a chain of
 * fragments that replace each other in the container, amount selection then pay-system selection,
 * linked by listeners that capture the card number and amount. It then requests a payment and
 * opens the returned pay URL in an external activity. The return URL carries amount and card
 * number as query parameters, which the static restorer reads back to show the result dialog.
 */
package ru.evranor.strelka.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.Locale;

import ru.evranor.strelka.ApplicationWrapper;
import ru.evranor.strelka.BaseActivity;
import ru.evranor.strelka.MainActivity;
import ru.evranor.strelka.R;
import ru.evranor.strelka.model.interfaces.IFragmentRestorer;
import ru.evranor.strelka.model.interfaces.IOnAmountSelectedListener;
import ru.evranor.strelka.model.objects.PaySystem;
import ru.evranor.strelka.model.objects.TransportCard;
import ru.evranor.strelka.model.responses.GetCardBalanceResponse;
import ru.evranor.strelka.model.responses.PaymentResponse;
import ru.evranor.strelka.ui.fragments.BaseFragment;
import ru.evranor.strelka.ui.fragments.MainScreenFragment;
import ru.evranor.strelka.ui.fragments.PaymentProcess.FixedValuesBalanceFragment;
import ru.evranor.strelka.ui.fragments.PaymentProcess.SelectPaymentSourceTypeFragment;
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardFragment;
import ru.evranor.strelka.utils.ExternalIntentCallHelper;
import ru.evranor.strelka.workers.RxUtils;
import ru.evranor.strelka.workers.workers.Manager;

public class NfcDialogBuilder {
    /**
     * Query keys shared by the return URL built in onPaySystemSelected and the restorer that
     * parses it, so both sides must use the same names.
     */
    private static String AMOUNT_PARAM = "amount";
    private static String CARD_NUMBER_PARAM = "cardNumber";
    /**
     * Static, so it is shared by every instance: set when a dialog opens and cleared in onAny, so
     * a second scan cannot stack another dialog on top.
     */
    private static boolean addCardDialogOpened = false;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Balance in whole units after dividing by 100; stays 0 until the balance request succeeds and
     * is handed to the amount selector as its current value.
     */
    private int nfcDialogCardBalance = 0;

    public NfcDialogBuilder(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    /**
     * Shows only the last three characters of the card number, e.g. 1234567890 becomes 890, so the
     * number must have at least three characters.
     */
    private static void showPaymentResult(Context context, String cardNumber, int amount){
        new MaterialDialog.Builder(context)
                .content(String.format(Locale.getDefault(),
                        context.getString(R.string.nfc_new_card_popup_topup_result_template),
                        amount,
                        cardNumber.substring(cardNumber.length() - 3)))
                .positiveText(R.string.ok)
                .show();
    }

    public static IFragmentRestorer getRestorer(){
        return new IFragmentRestorer() {
            @Override
            public void restore(final MainActivity activity, Uri uri) {
                // Reads back the values put into the return URL; the amount parameter must be
                // present and numeric for parseInt to succeed.
                int amount = Integer.parseInt(uri.getQueryParameter(AMOUNT_PARAM));
                String cardNumber = uri.getQueryParameter(CARD_NUMBER_PARAM);
                showPaymentResult(activity, cardNumber, amount);
            }
        };
    }

    public void buildNewCardFoundDialog(final String cardNumber) {
        // Ignores further scans while a dialog is already open.
        if (addCardDialogOpened) {
            return;
        }
        addCardDialogOpened = true;
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(R.string.nfc_new_card_popup_title)
                .customView(R.layout.dialog_new_card_detected, true)
                .positiveText(R.string.nfc_new_card_popup_positive_button)
                .negativeText(R.string.nfc_new_card_popup_neutral_button)
                .neutralText(R.string.nfc_new_card_popup_negative_button)
                .callback(new MaterialDialog.ButtonCallback() {
                    // The neutral button, labelled with the negative-button string, starts the
                    // top-up flow.
                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        showAmountSelector(cardNumber);
                    }

                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        showAddCard(cardNumber);
                    }

                    @Override
                    public void onAny(MaterialDialog dialog) {
                        super.onAny(dialog);
                        addCardDialogOpened = false;
                    }
                })
                .cancelable(false)
                .show();

        // Top-up stays disabled until showBalance enables it, so the amount selector never starts
        // from the placeholder balance of 0.
        dialog.getActionButton(DialogAction.NEUTRAL).setEnabled(false);
        ((TextView)dialog.findViewById(R.id.card_number)).setText(
                ApplicationWrapper.getTextFormatter().formatCardNumber(cardNumber));
        // Runs after show() so the custom view's balance fields exist when the response arrives.
        getCardBalance(dialog, cardNumber);
    }

    private void getCardBalance(final MaterialDialog dialog, String cardNumber) {
        RxUtils.comfortableSubscribe(Manager.getInstance()
                .getTransportCardServiceWorker()
                .getBalance(TransportCard.STRELKA_CARD_ID, cardNumber), context,
                new RxUtils.DefaultComfortableCallback<GetCardBalanceResponse>() {
                    @Override
                    public void onResult(GetCardBalanceResponse response, Throwable error) {
                        // On error or a missing card nothing changes: the progress bar keeps
                        // showing and top-up stays disabled.
                        if (response != null && response.getTcard() != null && dialog != null) {
                            // Integer division drops the fraction, e.g. 12345 becomes 123.
                            nfcDialogCardBalance = response.getTcard().safeGetBalance() / 100;
                            showBalance(dialog, nfcDialogCardBalance);
                        }
                    }
                });
    }

    private void showBalance(final MaterialDialog dialog, final int balance) {
        // Swaps the progress bar for the balance text and unlocks top-up.
        dialog.getActionButton(DialogAction.NEUTRAL).setEnabled(true);
        TextView creditsView = (TextView) dialog.findViewById(R.id.credits_num);
        dialog.findViewById(R.id.credits_progress_bar).setVisibility(View.GONE);
        creditsView.setVisibility(View.VISIBLE);
        creditsView.setText(String.format(Locale.getDefault(),
                context.getString(R.string.discount_info_current_discount_template), balance));
    }

    private void showAddCard(String cardNumber) {
        AddTransportCardFragment fragment = new AddTransportCardFragment();
        // Adds the number to the arguments bundle the fragment already holds instead of replacing
        // that bundle.
        fragment.getArguments().putString("card_number", cardNumber);
        addFragment(fragment);
    }

    private void showAmountSelector(String cardNumber) {
        Bundle extras = new Bundle();
        // Starts the selector at the balance fetched for the dialog.
        extras.putInt("CURRENT_VALUE_KEY", nfcDialogCardBalance);
        FixedValuesBalanceFragment fixedValuesBalanceFragment = new FixedValuesBalanceFragment();
        fixedValuesBalanceFragment.setArguments(extras);
        fixedValuesBalanceFragment.setOnAmountSelectedListener(onAmountSelected(cardNumber));
        addFragment(fixedValuesBalanceFragment);
    }

    /**
     * Each step builds the next fragment and the listener for the step after it, carrying the card
     * number forward and adding the amount.
     */
    private IOnAmountSelectedListener onAmountSelected(final String cardNumber) {
        return new IOnAmountSelectedListener() {
            @Override
            public void onAmountSelected(int amount) {
                SelectPaymentSourceTypeFragment fragment = new SelectPaymentSourceTypeFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(BaseFragment.AMOUNT_KEY, amount);
                fragment.setArguments(bundle);
                fragment.setOnPaySystemSelectedListener(onPaySystemSelected(cardNumber, amount));
                addFragment(fragment);
            }
        };
    }

    private SelectPaymentSourceTypeFragment.IOnPaySystemSelectedListener onPaySystemSelected(final String cardNumber, final int amount){
        return new SelectPaymentSourceTypeFragment.IOnPaySystemSelectedListener() {
            @Override
            public void onPaySystemSelected(final PaySystem paySystem) {
                // These parameters become the query of the return URL that the restorer parses
                // after payment.
                HashMap<String, String> uriParams = new HashMap<>();
                uriParams.put(AMOUNT_PARAM, Integer.toString(amount));
                uriParams.put(CARD_NUMBER_PARAM, cardNumber);
                RxUtils.comfortableSubscribe(Manager
                                .getInstance()
                                .getPaymentServiceWorker()
                                .doPaymentForUnassignedCard(amount, cardNumber, TransportCard.STRELKA_CARD_ID,
                                        paySystem.getPsid(), ExternalIntentCallHelper.generateResponseUrl(NfcDialogBuilder.this.getClass(), uriParams)),
                        context, new RxUtils.DefaultComfortableCallback<PaymentResponse>() {
                            @Override
                            public void onResult(final PaymentResponse paymentResponse, Throwable error) {
                                // Runs whether or not the request failed; a null response then
                                // leads to no further action.
                                hideProgressDialog();
                                onPaymentResponseReceived(paymentResponse, paySystem, cardNumber, amount);
                            }
                        });
            }
        };
    }

    private void onPaymentResponseReceived(PaymentResponse paymentResponse, PaySystem paySystem, final String cardNumber, final int amount){

        hideProgressDialog();
        if (paymentResponse != null && paymentResponse.getPayment() != null) {
            // Hands the payment page to whatever activity handles the pay URL.
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentResponse.getPayment().getPayurl()));
            // Starts the pay page in a new task, which Android requires when the context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private void onPaid(final String cardNumber, final int amount) {
        backToMainScreen();
        showPaymentResult(context, cardNumber, amount);
    }

    /**
     * Replaces the container content and records the step on the back stack under its class name,
     * so Back returns to the previous step.
     */
    private void addFragment(Fragment fragment) {
        fragmentManager.beginTransaction().replace(
                R.id.container, fragment).addToBackStack(
                fragment.getClass().toString()).commit();
    }

    private void backToMainScreen() {
        boolean mainScreenVisible = false;
        while (!mainScreenVisible) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment != null && fragment.isVisible() && fragment instanceof MainScreenFragment) {
                    mainScreenVisible = true;
                }
            }
            fragmentManager.popBackStackImmediate();
        }
    }

    private void hideProgressDialog() {
        // Assumes any non-null context is a BaseActivity; another context type would fail the
        // cast.
        if(context != null) {
            ((BaseActivity) context).hideProgressDialog();
        }
    }
}
