/*
 * Holds typed references to the nine views of the services card layout: five LinearLayout
 * containers, three SwitchCompat toggles and one TextView. It gets them either by inflating
 * R.layout.widget_services_card_view or by binding a view already inflated from it. Each overload
 * without a component parameter forwards with DataBindingUtil.getDefaultComponent(), and the
 * deprecated overloads hand the work to ViewDataBinding. The constructor only stores what a
 * concrete subclass passes in.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to the services card: a row and a switch for each card service.
 */
public abstract class WidgetServicesCardViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout autoTopUpSettingsButton;

  @NonNull
  public final SwitchCompat autoTopUpSettingsSwitch;

  @NonNull
  public final LinearLayout cardServiceButton;

  @NonNull
  public final LinearLayout notificationFeaturesLayout;

  @NonNull
  public final TextView notificationFeaturesUnavailableTextView;

  @NonNull
  public final LinearLayout pushNotificationSettingsButton;

  @NonNull
  public final SwitchCompat pushNotificationSettingsSwitch;

  @NonNull
  public final LinearLayout temporarilyBlockedButton;

  @NonNull
  public final SwitchCompat temporarilyBlockedSettingsSwitch;

  /**
   * Views arrive in alphabetical field order.
   */
  protected WidgetServicesCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout autoTopUpSettingsButton, SwitchCompat autoTopUpSettingsSwitch, LinearLayout cardServiceButton, LinearLayout notificationFeaturesLayout, TextView notificationFeaturesUnavailableTextView, LinearLayout pushNotificationSettingsButton, SwitchCompat pushNotificationSettingsSwitch, LinearLayout temporarilyBlockedButton, SwitchCompat temporarilyBlockedSettingsSwitch) {
    // The superclass keeps the root and the component. The fields below are final, so each view
    // reference is fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoTopUpSettingsButton = autoTopUpSettingsButton;
    this.autoTopUpSettingsSwitch = autoTopUpSettingsSwitch;
    this.cardServiceButton = cardServiceButton;
    this.notificationFeaturesLayout = notificationFeaturesLayout;
    this.notificationFeaturesUnavailableTextView = notificationFeaturesUnavailableTextView;
    this.pushNotificationSettingsButton = pushNotificationSettingsButton;
    this.pushNotificationSettingsSwitch = pushNotificationSettingsSwitch;
    this.temporarilyBlockedButton = temporarilyBlockedButton;
    this.temporarilyBlockedSettingsSwitch = temporarilyBlockedSettingsSwitch;
  }

  @NonNull
  public static WidgetServicesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers without their own DataBindingComponent get
    // the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetServicesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with it false, root only supplies layout
    // parameters for the card's top view.
    return ViewDataBinding.<WidgetServicesCardViewBinding>inflateInternal(inflater, R.layout.widget_services_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetServicesCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetServicesCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned binding's root is free to be added to any container
    // later.
    return ViewDataBinding.<WidgetServicesCardViewBinding>inflateInternal(inflater, R.layout.widget_services_card_view, null, false, component);
  }

  public static WidgetServicesCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetServicesCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from the services card layout; a view from another layout yields
    // a different binding type and the cast fails.
    return (WidgetServicesCardViewBinding)bind(component, view, R.layout.widget_services_card_view);
  }
}
