/*
 * Holds nine view references for the notification settings screen and provides the factories that
 * produce them. The views are four checkboxes, a SwitchCompat, two text views and two LinearLayout
 * containers. Every inflate overload ends in inflateInternal with
 * R.layout.fragment_notification_settings_base, and every bind overload in bind with the same
 * layout id. Both return the binding the library builds for that layout, cast to this type.
 * Variants without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_notification_settings_base layout.
 */
public abstract class FragmentNotificationSettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox blockingCheckbox;

  /**
   * This is AppCompat's SwitchCompat, not the platform Switch, so code using the field must use
   * that type's API.
   */
  @NonNull
  public final SwitchCompat dailyReportEnabledSwitch;

  @NonNull
  public final TextView dailyReportEnabledSwitchTitle;

  /**
   * Typed as a LinearLayout container rather than a single control.
   */
  @NonNull
  public final LinearLayout dailyReportSettings;

  @NonNull
  public final CheckBox lowBalanceCheckbox;

  /**
   * Also a LinearLayout container, typed as such rather than as a control.
   */
  @NonNull
  public final LinearLayout onlineNotificationAndLowBalanceSettings;

  @NonNull
  public final CheckBox passCheckbox;

  @NonNull
  public final TextView selectAmountTextBlock;

  @NonNull
  public final CheckBox topUpCheckbox;

  /**
   * Parameters follow the three base arguments in alphabetical field order, from blockingCheckbox
   * to topUpCheckbox. _localFieldCount is the number of observed fields given to ViewDataBinding,
   * and the concrete subclass passes 0. Every field is final, so these nine references are fixed
   * for the life of the binding.
   */
  protected FragmentNotificationSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox blockingCheckbox, SwitchCompat dailyReportEnabledSwitch, TextView dailyReportEnabledSwitchTitle, LinearLayout dailyReportSettings, CheckBox lowBalanceCheckbox, LinearLayout onlineNotificationAndLowBalanceSettings, CheckBox passCheckbox, TextView selectAmountTextBlock, CheckBox topUpCheckbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockingCheckbox = blockingCheckbox;
    this.dailyReportEnabledSwitch = dailyReportEnabledSwitch;
    this.dailyReportEnabledSwitchTitle = dailyReportEnabledSwitchTitle;
    this.dailyReportSettings = dailyReportSettings;
    this.lowBalanceCheckbox = lowBalanceCheckbox;
    this.onlineNotificationAndLowBalanceSettings = onlineNotificationAndLowBalanceSettings;
    this.passCheckbox = passCheckbox;
    this.selectAmountTextBlock = selectAmountTextBlock;
    this.topUpCheckbox = topUpCheckbox;
  }

  @NonNull
  public static FragmentNotificationSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, root supplies layout parameters and receives the view only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentNotificationSettingsBaseBinding>inflateInternal(inflater, R.layout.fragment_notification_settings_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationSettingsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationSettingsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: no container layout parameters and no attachment.
    return ViewDataBinding.<FragmentNotificationSettingsBaseBinding>inflateInternal(inflater, R.layout.fragment_notification_settings_base, null, false, component);
  }

  public static FragmentNotificationSettingsBaseBinding bind(@NonNull View view) {
    // Delegates using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationSettingsBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout; the cast relies on the library returning this
    // binding type for that layout id.
    return (FragmentNotificationSettingsBaseBinding)bind(component, view, R.layout.fragment_notification_settings_base);
  }
}
