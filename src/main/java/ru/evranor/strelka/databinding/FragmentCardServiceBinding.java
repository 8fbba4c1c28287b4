/*
 * Exposes 28 views of fragment_card_service as final fields: 14 LinearLayouts that serve as rows
 * and groups, and 14 TextViews for subtitles and statuses. The static inflate overloads create the
 * hierarchy through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view
 * through ViewDataBinding.bind, both with R.layout.fragment_card_service. Without a component
 * argument, they use DataBindingUtil.getDefaultComponent(). A subclass passes all 28 views to the
 * protected constructor in one positional call, and the constructor copies each into its field.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_card_service layout.
 */
public abstract class FragmentCardServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoTopUpItemSubtitle;

  /**
   * This is a LinearLayout, not a Button, so click listeners and other button-like setup go on the
   * whole row container.
   */
  @NonNull
  public final LinearLayout autoTopUpSettingsButton;

  /**
   * This status text pairs with autoTopUpSettingsButton by name. Nine of the rows ending in Button
   * have a matching Status TextView: autoTopUpSettings, depositReturn, emailNotificationSettings,
   * identification, moneyRefund, moneyTransfer, pushNotificationSettings, smsNotificationSettings
   * and temporarilyBlocked.
   */
  @NonNull
  public final TextView autoTopUpSettingsStatus;

  @NonNull
  public final LinearLayout depositReturnButton;

  @NonNull
  public final TextView depositReturnStatus;

  @NonNull
  public final LinearLayout emailNotificationSettingsButton;

  @NonNull
  public final TextView emailNotificationSettingsStatus;

  /**
   * One of five ItemSubtitle TextViews; the others belong to autoTopUp, push, sms and
   * temporarilyBlocked.
   */
  @NonNull
  public final TextView emailServiceItemSubtitle;

  @NonNull
  public final LinearLayout identificationButton;

  @NonNull
  public final TextView identificationStatus;

  @NonNull
  public final LinearLayout moneyRefundButton;

  @NonNull
  public final TextView moneyRefundStatus;

  @NonNull
  public final LinearLayout moneyTransferButton;

  /**
   * This container is separate from moneyTransferButton. Both are LinearLayouts, so swapping them
   * in the constructor call would compile without error.
   */
  @NonNull
  public final LinearLayout moneyTransferLayout;

  @NonNull
  public final TextView moneyTransferStatus;

  /**
   * notificationFeaturesLayout and operationFeatureLayout are group containers rather than rows,
   * and both are typed LinearLayout.
   */
  @NonNull
  public final LinearLayout notificationFeaturesLayout;

  @NonNull
  public final LinearLayout operationFeatureLayout;

  @NonNull
  public final LinearLayout pushNotificationSettingsButton;

  @NonNull
  public final TextView pushNotificationSettingsStatus;

  @NonNull
  public final TextView pushServiceItemSubtitle;

  /**
   * Along with sendTransportCardHistoryButton, this is one of the two rows ending in Button that
   * have no Status TextView.
   */
  @NonNull
  public final LinearLayout sendCurrentPinButton;

  @NonNull
  public final LinearLayout sendTransportCardHistoryButton;

  @NonNull
  public final LinearLayout smsNotificationSettingsButton;

  @NonNull
  public final TextView smsNotificationSettingsStatus;

  @NonNull
  public final TextView smsServiceItemSubtitle;

  /**
   * The temporarilyBlocked item carries both an ItemSubtitle and a Status view, as autoTopUp does.
   */
  @NonNull
  public final LinearLayout temporarilyBlockedButton;

  @NonNull
  public final TextView temporarilyBlockedItemSubtitle;

  @NonNull
  public final TextView temporarilyBlockedStatus;

  /**
   * All 28 views are positional, in alphabetical order of the field names. Neighbouring parameters
   * often share a type, as with the three moneyTransfer views, so an argument shifted by one still
   * compiles and binds the wrong view. Any change here must be mirrored in the subclass's call.
   */
  protected FragmentCardServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView autoTopUpItemSubtitle, LinearLayout autoTopUpSettingsButton, TextView autoTopUpSettingsStatus, LinearLayout depositReturnButton, TextView depositReturnStatus, LinearLayout emailNotificationSettingsButton, TextView emailNotificationSettingsStatus, TextView emailServiceItemSubtitle, LinearLayout identificationButton, TextView identificationStatus, LinearLayout moneyRefundButton, TextView moneyRefundStatus, LinearLayout moneyTransferButton, LinearLayout moneyTransferLayout, TextView moneyTransferStatus, LinearLayout notificationFeaturesLayout, LinearLayout operationFeatureLayout, LinearLayout pushNotificationSettingsButton, TextView pushNotificationSettingsStatus, TextView pushServiceItemSubtitle, LinearLayout sendCurrentPinButton, LinearLayout sendTransportCardHistoryButton, LinearLayout smsNotificationSettingsButton, TextView smsNotificationSettingsStatus, TextView smsServiceItemSubtitle, LinearLayout temporarilyBlockedButton, TextView temporarilyBlockedItemSubtitle, TextView temporarilyBlockedStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTopUpItemSubtitle = autoTopUpItemSubtitle;
    this.autoTopUpSettingsButton = autoTopUpSettingsButton;
    this.autoTopUpSettingsStatus = autoTopUpSettingsStatus;
    this.depositReturnButton = depositReturnButton;
    this.depositReturnStatus = depositReturnStatus;
    this.emailNotificationSettingsButton = emailNotificationSettingsButton;
    this.emailNotificationSettingsStatus = emailNotificationSettingsStatus;
    this.emailServiceItemSubtitle = emailServiceItemSubtitle;
    this.identificationButton = identificationButton;
    this.identificationStatus = identificationStatus;
    this.moneyRefundButton = moneyRefundButton;
    this.moneyRefundStatus = moneyRefundStatus;
    this.moneyTransferButton = moneyTransferButton;
    this.moneyTransferLayout = moneyTransferLayout;
    this.moneyTransferStatus = moneyTransferStatus;
    this.notificationFeaturesLayout = notificationFeaturesLayout;
    this.operationFeatureLayout = operationFeatureLayout;
    this.pushNotificationSettingsButton = pushNotificationSettingsButton;
    this.pushNotificationSettingsStatus = pushNotificationSettingsStatus;
    this.pushServiceItemSubtitle = pushServiceItemSubtitle;
    this.sendCurrentPinButton = sendCurrentPinButton;
    this.sendTransportCardHistoryButton = sendTransportCardHistoryButton;
    this.smsNotificationSettingsButton = smsNotificationSettingsButton;
    this.smsNotificationSettingsStatus = smsNotificationSettingsStatus;
    this.smsServiceItemSubtitle = smsServiceItemSubtitle;
    this.temporarilyBlockedButton = temporarilyBlockedButton;
    this.temporarilyBlockedItemSubtitle = temporarilyBlockedItemSubtitle;
    this.temporarilyBlockedStatus = temporarilyBlockedStatus;
  }

  @NonNull
  public static FragmentCardServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardServiceBinding>inflateInternal(inflater, R.layout.fragment_card_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCardServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated layout stays detached until the caller adds getRoot().
    return ViewDataBinding.<FragmentCardServiceBinding>inflateInternal(inflater, R.layout.fragment_card_service, null, false, component);
  }

  public static FragmentCardServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so the view must come from fragment_card_service.
    return (FragmentCardServiceBinding)bind(component, view, R.layout.fragment_card_service);
  }
}
