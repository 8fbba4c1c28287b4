/*
 * Holds final references to the views of the fragment_sms_notification_settings layout and to
 * base, the binding of a layout included in it. It also offers static factories that inflate the
 * layout or bind an existing view of it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_sms_notification_settings. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), and a concrete subclass passes all
 * values to the protected constructor.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_sms_notification_settings layout.
 */
public abstract class FragmentSmsNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox assignmentConfirmed;

  @NonNull
  public final LinearLayout assignmentConfirmedWrapper;

  @NonNull
  public final TextView assignmentHyperlink;

  /**
   * A nested binding, not a view. The included layout's views are reached through its own fields,
   * and its rebinds are driven from this binding's subclass.
   */
  @NonNull
  public final FragmentNotificationSettingsBaseBinding base;

  @NonNull
  public final Button dropButton;

  @NonNull
  public final Button prolongButton;

  @NonNull
  public final TextView settingsPhoneNumberField;

  @NonNull
  public final LinearLayout smsProlongContainerLayout;

  @NonNull
  public final TextView smsProlongSummary;

  @NonNull
  public final Button updateButton;

  /**
   * Ten positional arguments, with three TextViews, three Buttons and two LinearLayouts. Swapping
   * two of the same type compiles silently, so the order must match the subclass call exactly.
   */
  protected FragmentSmsNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox assignmentConfirmed, LinearLayout assignmentConfirmedWrapper, TextView assignmentHyperlink, FragmentNotificationSettingsBaseBinding base, Button dropButton, Button prolongButton, TextView settingsPhoneNumberField, LinearLayout smsProlongContainerLayout, TextView smsProlongSummary, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assignmentConfirmed = assignmentConfirmed;
    this.assignmentConfirmedWrapper = assignmentConfirmedWrapper;
    this.assignmentHyperlink = assignmentHyperlink;
    this.base = base;
    this.dropButton = dropButton;
    this.prolongButton = prolongButton;
    this.settingsPhoneNumberField = settingsPhoneNumberField;
    this.smsProlongContainerLayout = smsProlongContainerLayout;
    this.smsProlongSummary = smsProlongSummary;
    this.updateButton = updateButton;
  }

  @NonNull
  public static FragmentSmsNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot controls whether the inflated view is
    // added to it.
    return ViewDataBinding.<FragmentSmsNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_sms_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach; the caller adds the root view itself.
    return ViewDataBinding.<FragmentSmsNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_sms_notification_settings, null, false, component);
  }

  public static FragmentSmsNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsNotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a view inflated from this layout and casts it to this type.
    return (FragmentSmsNotificationSettingsBinding)bind(component, view, R.layout.fragment_sms_notification_settings);
  }
}
