/*
 * Routes a return into the app back to a screen. generateResponseUrl builds an intent URI whose
 * host is a class's simple name. When the activity later receives that URI, either as data in the
 * app's own scheme or already in the EXTERNAL_CALL_URI extra, processExternalIntentCall lowercases
 * the host and looks up a restorer in a fixed static table. It then hands that restorer the
 * activity and the parsed URI, and removes the extra afterward, so a second call on the same
 * intent does nothing.
 */
package ru.evranor.strelka.utils;

import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

import ru.evranor.strelka.ApplicationWrapper;
import ru.evranor.strelka.MainActivity;
import ru.evranor.strelka.model.interfaces.IFragmentRestorer;
import ru.evranor.strelka.ui.fragments.InAppMessages.InAppTopicListFragment;
import ru.evranor.strelka.ui.fragments.MainScreenFragment;
import ru.evranor.strelka.ui.fragments.PaymentProcess.FixedValuesBalanceFragmentRestorer;
import ru.evranor.strelka.ui.fragments.PaymentProcess.ResultBalanceFragment;
import ru.evranor.strelka.ui.fragments.QrTicket.QrTicketSelectPaymentMethodFragment;
import ru.evranor.strelka.ui.fragments.Settings.IdentificationSettingsFragment;
import ru.evranor.strelka.ui.fragments.Settings.SmsNotificationSettingsFragment;
import ru.evranor.strelka.ui.fragments.Settings.money.MoneyRefundSettingsFragment;
import ru.evranor.strelka.ui.fragments.bankcards.BankCardsFragment;
import ru.evranor.strelka.ui.widgets.BusinessDialogHelper;
import ru.evranor.strelka.ui.widgets.NfcDialogBuilder;

public class ExternalIntentCallHelper {
    public static final String EXTERNAL_CALL_URI_PARAM = "EXTERNAL_CALL_URI";

    /**
     * Keys are lowercased class names, so a lookup ignores the case of the incoming host; the
     * table is filled once in the static block and only read afterward.
     */
    private static final HashMap<String, IFragmentRestorer> restorers = new HashMap<>();

    static {
        restorers.put("BankCardsFragment".toLowerCase(), BankCardsFragment.getRestorer());
        restorers.put("ResultBalanceFragment".toLowerCase(), ResultBalanceFragment.getRestorer());
        restorers.put("SmsNotificationSettingsFragment".toLowerCase(), SmsNotificationSettingsFragment.getRestorer());
        restorers.put("NfcDialogBuilder".toLowerCase(), NfcDialogBuilder.getRestorer());
        restorers.put("BusinessDialogHelper".toLowerCase(), BusinessDialogHelper.getRestorer());
        // This key does not match the restorer's class name, so URIs must use
        // FixedValuesBalanceFragment as their host to reach it.
        restorers.put("FixedValuesBalanceFragment".toLowerCase(), new FixedValuesBalanceFragmentRestorer());
        restorers.put("InAppTopicListFragment".toLowerCase(), InAppTopicListFragment.getRestorer());
        restorers.put("QrTicketSelectPaymentMethodFragment".toLowerCase(), QrTicketSelectPaymentMethodFragment.getRestorer());
        restorers.put("MainScreenFragment".toLowerCase(), MainScreenFragment.getRestorer());
        restorers.put("IdentificationSettingsFragment".toLowerCase(), IdentificationSettingsFragment.getRestorer());
        restorers.put("MoneyRefundSettingsFragment".toLowerCase(), MoneyRefundSettingsFragment.getRestorer());
    }

    public static String generateResponseUrl(Class callableFragment) {
        return generateResponseUrl(callableFragment, null);
    }

    public static String generateResponseUrl(Class callableFragment, HashMap<String, String> paramsMap) {
        StringBuilder builder = new StringBuilder();
        builder.append("intent://");
        builder.append(callableFragment.getSimpleName());
        if (paramsMap != null && paramsMap.size() > 0) {
            builder.append("?");
            for (String key : paramsMap.keySet()) {
                builder.append(key);
                builder.append("=");
                builder.append(paramsMap.get(key));
                builder.append("&");
            }
            builder.append("esc=esc");
        }
        builder.append("#Intent;scheme=");
        // ApplicationWrapper.getContext() must already return a context here; the package name
        // serves as both the scheme and the target package.
        builder.append(ApplicationWrapper.getContext().getPackageName());
        builder.append(";package=");
        builder.append(ApplicationWrapper.getContext().getPackageName());
        builder.append(";end");
        return builder.toString();
    }

    public static void processExternalIntentCall(MainActivity activity) {
        Intent intent = activity.getIntent();
        // A return through a custom tab or the browser comes as data in the app's scheme.
        if (intent.getData() != null && activity.getPackageName().equals(intent.getData().getScheme())) {
            // Moving the URI into the extra and clearing the data puts both entry routes on one
            // path, and the intent no longer carries the data.
            intent.putExtra(EXTERNAL_CALL_URI_PARAM, intent.getDataString());
            intent.setData(null);
        }
        if (!intent.hasExtra(EXTERNAL_CALL_URI_PARAM)) {
            return;
        }
        Uri uri = Uri.parse(intent.getStringExtra(EXTERNAL_CALL_URI_PARAM));
        // A URI without a host has no fragment name and matches no restorer.
        String host = uri.getHost();
        String fragmentName = host == null ? null : host.toLowerCase();
        if (restorers.containsKey(fragmentName)) {
            restorers.get(fragmentName).restore(activity, uri);
        }
        // The extra is removed even when no restorer matched, so an unknown name is dropped
        // without any effect.
        intent.removeExtra(EXTERNAL_CALL_URI_PARAM);
    }
}
