/*
 * Declares the references of the fragment_email_notification_settings layout: a TextView, a
 * Button, and cl, typed CaptchaLayoutBinding rather than a view. The static inflate and bind
 * methods build or wrap the tree through ViewDataBinding with that layout id. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent().
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_email_notification_settings layout.
 */
public abstract class FragmentEmailNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CaptchaLayoutBinding cl;

  @NonNull
  public final TextView settingsEmailField;

  @NonNull
  public final Button updateButton;

  /**
   * cl arrives already built as a binding of its own; this constructor only stores it with the two
   * views.
   */
  protected FragmentEmailNotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, CaptchaLayoutBinding cl, TextView settingsEmailField, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.settingsEmailField = settingsEmailField;
    this.updateButton = updateButton;
  }

  @NonNull
  public static FragmentEmailNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout params to the new tree and becomes its parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmailNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_email_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the root view.
    return ViewDataBinding.<FragmentEmailNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_email_notification_settings, null, false, component);
  }

  public static FragmentEmailNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailNotificationSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a fragment_email_notification_settings tree.
    return (FragmentEmailNotificationSettingsBinding)bind(component, view, R.layout.fragment_email_notification_settings);
  }
}
