/*
 * Gives typed access to the caption TextView and the EditText of the dialog_settings_phone_number
 * layout. Its static overloads create an instance either by inflating that layout through
 * ViewDataBinding.inflateInternal or by wrapping an existing view through ViewDataBinding.bind,
 * and each passes R.layout.dialog_settings_phone_number. When no component argument is given,
 * DataBindingUtil.getDefaultComponent() is used. DialogSettingsPhoneNumberBindingImpl looks the
 * two views up and passes them to the protected constructor, which stores them in final fields.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

public abstract class DialogSettingsPhoneNumberBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionText;

  @NonNull
  public final EditText editText;

  /**
   * The views are positional, TextView first and EditText second; _localFieldCount is forwarded to
   * ViewDataBinding, and the subclass passes 0.
   */
  protected DialogSettingsPhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionText,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
    this.editText = editText;
  }

  @NonNull
  public static DialogSettingsPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSettingsPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsPhoneNumberBinding>inflateInternal(inflater, R.layout.dialog_settings_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingsPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSettingsPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the hierarchy stays detached until the caller adds it.
    return ViewDataBinding.<DialogSettingsPhoneNumberBinding>inflateInternal(inflater, R.layout.dialog_settings_phone_number, null, false, component);
  }

  public static DialogSettingsPhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingsPhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_settings_phone_number.
    return (DialogSettingsPhoneNumberBinding)bind(component, view, R.layout.dialog_settings_phone_number);
  }
}
