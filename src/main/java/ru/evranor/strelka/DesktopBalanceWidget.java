/*
 * Fills the home-screen balance widget from the default transport card and pushes the result to
 * every placed instance of this provider. onUpdate builds one RemoteViews and takes one of four
 * paths. A missing card or a blocked card shows the error area and returns. A card with a null
 * balance only wires the tap targets and returns. Any other card gets its balance, tariff, number,
 * discount period, image, buttons and last-update time before the views are applied. Only this
 * last, full path then runs the one-time added event and the weekly heartbeat, both gated by
 * values kept in PreferenceUtils.
 */
package ru.evranor.strelka;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import java.util.Date;

import ru.evranor.strelka.handlers.update.BalanceUpdateBroadcastReceiver;
import ru.evranor.strelka.handlers.update.BalanceUpdateService;
import ru.evranor.strelka.model.objects.TransportCard;
import ru.evranor.strelka.model.objects.TransportCardBlockStatusType;
import ru.evranor.strelka.ui.fragments.MainScreenFragment;
import ru.evranor.strelka.ui.fragments.PaymentProcess.TopUpIntentCategory;
import ru.evranor.strelka.ui.fragments.PaymentProcess.TopUpPendingIntentFactory;
import ru.evranor.strelka.ui.widgets.selector.TransportCardViewHolder;
import ru.evranor.strelka.utils.DateFormatter;
import ru.evranor.strelka.utils.analytics.AnalyticsEventBuilder;
import ru.evranor.strelka.utils.analytics.AppTracker;
import ru.evranor.strelka.utils.preferences.PreferenceUtils;

@SuppressWarnings("FieldCanBeLocal")
public class DesktopBalanceWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // A new RemoteViews is built on every update and updateAppWidget replaces the whole view
        // set, so any view this pass does not touch returns to its layout default instead of
        // keeping what an earlier update set.
        RemoteViews updateViews = new RemoteViews(context.getPackageName(),R.layout.widget_desktop_balance);

        @Nullable TransportCard defaultTransportCard = ApplicationWrapper.getUserInfoStorage().getDefaultTransportCard();

        if(defaultTransportCard == null){
            //hide balance area and show error area

            //View state first
            updateViews.setViewVisibility(R.id.mainWidgetArea,View.GONE);
            updateViews.setViewVisibility(R.id.widgetErrorView,View.VISIBLE);
            // With no card there is no number to show, so the second number line is hidden here,
            // while the blocked branch below shows it with the card name.
            updateViews.setViewVisibility(R.id.currentTransportCardNumber2,View.GONE);
            
            //data second

            updateViews.setTextViewText(R.id.widgetErrorText,context.getResources().getString(R.string.widget_no_active_card_message));

            //apply changes last
            applyRemoteViews(context,updateViews);
            return;
        }

        TransportCardBlockStatusType blockStatusType = defaultTransportCard.getCardBlockStatusType();
        // Both blocked states share one error path. Every other status, including LowBalance and a
        // null status, falls through to the balance display.
        if(blockStatusType == TransportCardBlockStatusType.BlockedByOperator ||
                blockStatusType == TransportCardBlockStatusType.TemporarilyBlocked){
            //do not show balance
            //View state first
            updateViews.setViewVisibility(R.id.mainWidgetArea,View.GONE);
            updateViews.setViewVisibility(R.id.widgetErrorView,View.VISIBLE);
            updateViews.setViewVisibility(R.id.currentTransportCardNumber2,View.VISIBLE);

            //data second
            updateViews.setTextViewText(R.id.currentTransportCardNumber2,defaultTransportCard.getCardNumName());
            updateViews.setTextViewText(R.id.widgetErrorText,context.getResources().getString(R.string.widget_blocked_card_message));

            //apply changes last
            applyRemoteViews(context,updateViews);
            return;
        }

        //show balance area and hide error area
        updateViews.setViewVisibility(R.id.mainWidgetArea,View.VISIBLE);
        updateViews.setViewVisibility(R.id.widgetErrorView,View.GONE);

        // Without a balance only the click intents are set (no balance, spinner hidden) and no
        // analytics are sent.
        if(defaultTransportCard.getBalance() == null){
            // Request code 1 keeps this activity PendingIntent distinct from those the Light and
            // Ultralight widgets build with codes 3 and 5. FLAG_UPDATE_CURRENT reuses and updates
            // an existing one with the same code and intent, and FLAG_IMMUTABLE gives the
            // mutability flag that newer Android versions require.
            PendingIntent activityPendingIntent = PendingIntent.getActivity(context,1,new Intent(context,MainActivity.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            updateViews.setOnClickPendingIntent(R.id.currentTransportCardBalance,activityPendingIntent);
            updateViews.setOnClickPendingIntent(R.id.currentTransportCardImage,activityPendingIntent);
            // The refresh tap sends a broadcast to BalanceUpdateBroadcastReceiver with request
            // code 2, the same code and intent that the other two widget variants use.
            updateViews.setOnClickPendingIntent(R.id.refreshButton,PendingIntent.getBroadcast(context,2,
                    new Intent(context, BalanceUpdateBroadcastReceiver.class),PendingIntent.FLAG_IMMUTABLE));
            applyRemoteViews(context,updateViews);
            return;
        }

        // The blocked states have already returned, so here the colour only separates LowBalance,
        // shown in red, from every other status, shown in white.
        if(blockStatusType == TransportCardBlockStatusType.LowBalance){
            updateViews.setTextColor(R.id.currentTransportCardBalance,
                    context.getResources().getColor(R.color.red_card_balance));
        }
        else{
            updateViews.setTextColor(R.id.currentTransportCardBalance,
                    context.getResources().getColor(android.R.color.white));
        }
        // getBalance was checked for null just above, so intValue here never runs on a null
        // balance.
        updateViews.setTextViewText(R.id.currentTransportCardBalance,
                ApplicationWrapper.getTextFormatter().formatAmount(defaultTransportCard.getBalance().intValue(),true,true));

        // The tariff comes from MainScreenFragment.getTransportCardTariffAsInt with false as its
        // flag. It is formatted like the balance except that the first formatAmount flag is false.
        updateViews.setTextViewText(R.id.currentTransportCardDiscount,
                ApplicationWrapper.getTextFormatter()
                        .formatAmount(MainScreenFragment.getTransportCardTariffAsInt(defaultTransportCard,false),
                                false,true));

        updateViews.setTextViewText(R.id.currentTransportCardNumber,defaultTransportCard.getCardNumName());

        // The period label is shown only when a discount start is set, and in that case it
        // displays the discount end date in short form.
        if(defaultTransportCard.getDiscountStart() == null){
            updateViews.setViewVisibility(R.id.currentTransportCardDiscountPeriod,View.GONE);
        }
        else{
            updateViews.setViewVisibility(R.id.currentTransportCardDiscountPeriod,View.VISIBLE);
            updateViews.setTextViewText(R.id.currentTransportCardDiscountPeriod
                    ,DateFormatter.formatDateToShortText(defaultTransportCard.getDiscountEnd()));
        }

        // setBitmap calls setImageBitmap on the image view with a bitmap decoded from the drawable
        // that getCardImageResource picks for the card category. A null category is passed as an
        // empty string, just as a null card number is for the refill intent below.
        updateViews.setBitmap(R.id.currentTransportCardImage,"setImageBitmap",
                BitmapFactory.decodeResource(context.getResources(),
                        TransportCardViewHolder.getCardImageResource(defaultTransportCard.getCardCategory() == null ? "" : defaultTransportCard.getCardCategory())));

        //configure refill button
        updateViews.setOnClickPendingIntent(R.id.refillButton, new TopUpPendingIntentFactory(context).newInstance(TopUpIntentCategory.WIDGET, defaultTransportCard.getCardNum() == null ? "" : defaultTransportCard.getCardNum()));


        // configure card data button

        PendingIntent activityPendingIntent = PendingIntent.getActivity(context,1,new Intent(context,MainActivity.class),
                 PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // The balance text and the card image both open MainActivity through this one
        // PendingIntent.
        updateViews.setOnClickPendingIntent(R.id.currentTransportCardBalance,activityPendingIntent);
        updateViews.setOnClickPendingIntent(R.id.currentTransportCardImage,activityPendingIntent);


        //configure refresh button

        PendingIntent balanceUpdateBroadcastIntent = PendingIntent.getBroadcast(context,2,
                new Intent(context, BalanceUpdateBroadcastReceiver.class),PendingIntent.FLAG_IMMUTABLE);

        updateViews.setOnClickPendingIntent(R.id.refreshButton,balanceUpdateBroadcastIntent);

        //show update progressbar if updating now
        if(BalanceUpdateService.updater.getUpdateInProgress()){
            // While the updater reports an update in progress, the spinner takes the place of the
            // refresh button. INVISIBLE keeps a hidden view's space in the layout, unlike GONE.
            updateViews.setViewVisibility(R.id.refreshProgressBar,View.VISIBLE);
            updateViews.setViewVisibility(R.id.refreshButton,View.INVISIBLE);
        } else {
            updateViews.setViewVisibility(R.id.refreshButton,View.VISIBLE);
            updateViews.setViewVisibility(R.id.refreshProgressBar,View.INVISIBLE);
        }

        // configure last update label

        updateViews.setTextViewText(R.id.lastUpdateTimeTextView, getLastCardUpdateTime(defaultTransportCard));

        // The views are applied before any analytics call runs, so the refreshed widget is already
        // on screen whatever the analytics branch does.
        applyRemoteViews(context,updateViews);

        //Analytics
        if (!PreferenceUtils.isWidgetInstalledEventSent()) {
            // The added flag and the heartbeat stamp are read through the same parameterless
            // PreferenceUtils calls in all three widget variants, so the first variant to reach
            // this point sends the event for all of them. Writing the heartbeat time here makes
            // the check just below see a gap near zero, so the first heartbeat comes a week later.
            AppTracker.send(new AnalyticsEventBuilder()
                    .setCategory("Widget")
                    .setAction("Added")
                    .setLabel("Common")
                    .build());
            PreferenceUtils.setWidgetInstalledEventSent();
            PreferenceUtils.writeWidgetHeartbeatEventSentTime((new Date()).getTime());
        }

        long timeNow = (new Date()).getTime();
        // 7 * 86400 * 1000 is 604,800,000 ms, one week, which fits in an int without overflow. If
        // the last heartbeat was 8 days ago (691,200,000 ms), the event is sent and the stamp is
        // reset to now.
        if ((timeNow - PreferenceUtils.readWidgetHeartbeatEventSentTime()) > 7 * 86400 * 1000) {
            AppTracker.send(new AnalyticsEventBuilder()
                    .setCategory("Widget")
                    .setAction("WeeklyHeartbeat")
                    .setLabel("Common")
                    .build());
            PreferenceUtils.writeWidgetHeartbeatEventSentTime(timeNow);
        }
    }

    /**
     * updateAppWidget with a ComponentName replaces the views of every placed instance of this
     * provider, so the appWidgetIds given to onUpdate are not used.
     */
    private void applyRemoteViews(Context context,RemoteViews remoteViews){
        ComponentName componentName = new ComponentName(context,DesktopBalanceWidget.class);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.updateAppWidget(componentName,remoteViews);
    }

    /**
     * Reads the card's last update time in milliseconds from PreferenceUtils and formats it with
     * DateFormatter.formatDateToTime for the last-update label.
     */
    private String getLastCardUpdateTime(TransportCard card) {

        long lastUpdateMillis = PreferenceUtils.readTransportCardUpdateTime(card);

        Date lastUpdateDateTime = new Date(lastUpdateMillis);
        String lastUpdateTimeString = DateFormatter.formatDateToTime(lastUpdateDateTime);

        return lastUpdateTimeString;
    }
}
