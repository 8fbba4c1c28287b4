/*
 * Renders the light variant of the balance widget from the default transport card, in the same
 * branch order as DesktopBalanceWidget. It shows the error area for a missing or blocked card,
 * sets only the tap targets when the balance is null, and otherwise fills the widget and then
 * sends analytics labelled Light. Unlike that widget, it has no card image, no refill button and
 * no second number line, and only the balance text opens MainActivity. Its activity PendingIntent
 * uses request code 3.
 */
package ru.evranor.strelka;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import java.util.Date;

import ru.evranor.strelka.handlers.update.BalanceUpdateBroadcastReceiver;
import ru.evranor.strelka.handlers.update.BalanceUpdateService;
import ru.evranor.strelka.model.objects.TransportCard;
import ru.evranor.strelka.model.objects.TransportCardBlockStatusType;
import ru.evranor.strelka.ui.fragments.MainScreenFragment;
import ru.evranor.strelka.utils.DateFormatter;
import ru.evranor.strelka.utils.analytics.AnalyticsEventBuilder;
import ru.evranor.strelka.utils.analytics.AppTracker;
import ru.evranor.strelka.utils.preferences.PreferenceUtils;

@SuppressWarnings("FieldCanBeLocal")
public class DesktopBalanceWidgetLight extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A new RemoteViews from the light layout is built on every call, and updateAppWidget
        // replaces the whole view set, so views left untouched on a path keep their layout
        // defaults.
        RemoteViews updateViews = new RemoteViews(context.getPackageName(),R.layout.widget_desktop_balance_light);

        @Nullable TransportCard defaultTransportCard = ApplicationWrapper.getUserInfoStorage().getDefaultTransportCard();

        if(defaultTransportCard == null){
            //hide balance area and show error area
            updateViews.setViewVisibility(R.id.mainWidgetArea, View.GONE);
            // In both error branches the error text is the only data set. This layout has no
            // second number line, so a blocked card does not show its name.
            updateViews.setViewVisibility(R.id.widgetErrorView,View.VISIBLE);
            updateViews.setTextViewText(R.id.widgetErrorText,context.getResources().getString(R.string.widget_no_active_card_message));
            applyRemoteViews(context,updateViews);
            return;
        }

        TransportCardBlockStatusType blockStatusType = defaultTransportCard.getCardBlockStatusType();
        // Only these two statuses hide the balance. LowBalance and a null status continue to the
        // normal display.
        if(blockStatusType == TransportCardBlockStatusType.BlockedByOperator
                || blockStatusType == TransportCardBlockStatusType.TemporarilyBlocked){
            //do not show balance
            updateViews.setViewVisibility(R.id.mainWidgetArea, View.GONE);
            updateViews.setViewVisibility(R.id.widgetErrorView,View.VISIBLE);
            updateViews.setTextViewText(R.id.widgetErrorText,context.getResources().getString(R.string.widget_blocked_card_message));
            applyRemoteViews(context,updateViews);
            return;
        }

        //show balance area and hide error area
        updateViews.setViewVisibility(R.id.mainWidgetArea,View.VISIBLE);
        updateViews.setViewVisibility(R.id.widgetErrorView,View.GONE);

        // Without a balance only the click intents are set (no balance, spinner hidden) and no
        // analytics are sent.
        if(defaultTransportCard.getBalance() == null){
            // Request code 3 separates this activity PendingIntent from the codes 1 and 5 used by
            // the other widget variants. The same code and intent are reused on the full path
            // below, so with FLAG_UPDATE_CURRENT both paths update one PendingIntent.
            updateViews.setOnClickPendingIntent(R.id.currentTransportCardBalance,PendingIntent.getActivity(context,3,
                    new Intent(context,MainActivity.class),PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // Request code 2 and the receiver intent are identical in all three widgets, so they
            // share one broadcast PendingIntent.
            updateViews.setOnClickPendingIntent(R.id.refreshButton,PendingIntent.getBroadcast(context,2,
                    new Intent(context, BalanceUpdateBroadcastReceiver.class),PendingIntent.FLAG_IMMUTABLE));
            applyRemoteViews(context,updateViews);
            return;
        }

        // Blocked states have already returned, so red marks only LowBalance and every other
        // status is shown in white.
        if(blockStatusType == TransportCardBlockStatusType.LowBalance){
            updateViews.setTextColor(R.id.currentTransportCardBalance,
                    context.getResources().getColor(R.color.red_card_balance));
        }
        else{
            updateViews.setTextColor(R.id.currentTransportCardBalance,
                    context.getResources().getColor(android.R.color.white));
        }
        // The null balance has already returned above, so intValue is only reached with a balance
        // present.
        updateViews.setTextViewText(R.id.currentTransportCardBalance,
                ApplicationWrapper.getTextFormatter().formatAmount(defaultTransportCard.getBalance().intValue(),true,true));

        // The tariff is taken from MainScreenFragment.getTransportCardTariffAsInt with false and
        // formatted with formatAmount's first flag set to false, unlike the balance.
        updateViews.setTextViewText(R.id.currentTransportCardDiscount,
                ApplicationWrapper.getTextFormatter()
                        .formatAmount(MainScreenFragment.getTransportCardTariffAsInt(defaultTransportCard,false),
                                false,true));

        updateViews.setTextViewText(R.id.currentTransportCardNumber,defaultTransportCard.getCardNumName());

        // The period label depends on whether a discount start exists, but it shows the discount
        // end date in short form.
        if(defaultTransportCard.getDiscountStart() == null){
            updateViews.setViewVisibility(R.id.currentTransportCardDiscountPeriod,View.GONE);
        }
        else{
            updateViews.setViewVisibility(R.id.currentTransportCardDiscountPeriod,View.VISIBLE);
            updateViews.setTextViewText(R.id.currentTransportCardDiscountPeriod
                    ,DateFormatter.formatDateToShortText(defaultTransportCard.getDiscountEnd()));
        }

        // configure card data button

        PendingIntent activityPendingIntent = PendingIntent.getActivity(context,3,new Intent(context,MainActivity.class),
                 PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // In this layout the balance text is the only view that opens MainActivity.
        updateViews.setOnClickPendingIntent(R.id.currentTransportCardBalance,activityPendingIntent);


        //configure refresh button

        PendingIntent balanceUpdateBroadcastIntent = PendingIntent.getBroadcast(context,2,
                new Intent(context, BalanceUpdateBroadcastReceiver.class),PendingIntent.FLAG_IMMUTABLE);

        updateViews.setOnClickPendingIntent(R.id.refreshButton,balanceUpdateBroadcastIntent);

        //show update progressbar if updating now
        if(BalanceUpdateService.updater.getUpdateInProgress()){
            // During an update the spinner is shown and the refresh button is set INVISIBLE, which
            // keeps its space in the layout, unlike GONE.
            updateViews.setViewVisibility(R.id.refreshProgressBar,View.VISIBLE);
            updateViews.setViewVisibility(R.id.refreshButton,View.INVISIBLE);
        } else {
            updateViews.setViewVisibility(R.id.refreshButton,View.VISIBLE);
            updateViews.setViewVisibility(R.id.refreshProgressBar,View.INVISIBLE);
        }

        // configure last update label

        updateViews.setTextViewText(R.id.lastUpdateTimeTextView, getLastCardUpdateTime(defaultTransportCard));

        // The widget is applied before the analytics below, so the display is updated whether or
        // not any event is sent.
        applyRemoteViews(context,updateViews);

        //Analytics
        if (!PreferenceUtils.isWidgetInstalledEventSent()) {
            // The added flag is shared with the other widget variants through the same
            // PreferenceUtils calls, so this Light event is sent only if no variant has sent its
            // own first. The heartbeat stamp written here puts off the first heartbeat by a week.
            AppTracker.send(new AnalyticsEventBuilder()
                    .setCategory("Widget")
                    .setAction("Added")
                    .setLabel("Light")
                    .build());
            PreferenceUtils.setWidgetInstalledEventSent();
            PreferenceUtils.writeWidgetHeartbeatEventSentTime((new Date()).getTime());
        }

        long timeNow = (new Date()).getTime();
        // The one-week limit is 604,800,000 ms and stays within int range. A stamp written 8 days
        // earlier gives a gap of 691,200,000 ms, which sends the event and resets the stamp.
        if ((timeNow - PreferenceUtils.readWidgetHeartbeatEventSentTime()) > 7 * 86400 * 1000) {
            AppTracker.send(new AnalyticsEventBuilder()
                    .setCategory("Widget")
                    .setAction("WeeklyHeartbeat")
                    .setLabel("Light")
                    .build());
            PreferenceUtils.writeWidgetHeartbeatEventSentTime(timeNow);
        }
    }

    /**
     * updateAppWidget with a ComponentName updates every placed instance of this light provider at
     * once, rather than only the ids passed to onUpdate.
     */
    private void applyRemoteViews(Context context,RemoteViews remoteViews){
        ComponentName componentName = new ComponentName(context,DesktopBalanceWidgetLight.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(componentName,remoteViews);
    }

    /**
     * Turns the card's stored last update time in milliseconds from PreferenceUtils into a display
     * string with DateFormatter.formatDateToTime.
     */
    private String getLastCardUpdateTime(TransportCard card) {

        long lastUpdateMillis = PreferenceUtils.readTransportCardUpdateTime(card);

        Date lastUpdateDateTime = new Date(lastUpdateMillis);
        String lastUpdateTimeString = DateFormatter.formatDateToTime(lastUpdateDateTime);

        return lastUpdateTimeString;
    }
}
