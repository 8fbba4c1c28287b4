/*
 * Base binding type for the push-notification settings layout, exposing its one id'd view,
 * updateButton, as a final field. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.fragment_push_notification_settings. The bind overloads cast the library's bind
 * result for that same layout. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(), and subclasses supply the button through the protected
 * constructor.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentPushNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final Button updateButton;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * tracks.
   */
  protected FragmentPushNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button updateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updateButton = updateButton;
  }

  @NonNull
  public static FragmentPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so both paths inflate the same layout resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPushNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_push_notification_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPushNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is not added
    // to any ViewGroup.
    return ViewDataBinding.<FragmentPushNotificationSettingsBinding>inflateInternal(inflater, R.layout.fragment_push_notification_settings, null, false, component);
  }

  public static FragmentPushNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPushNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of fragment_push_notification_settings.
    return (FragmentPushNotificationSettingsBinding)bind(component, view, R.layout.fragment_push_notification_settings);
  }
}
