/*
 * Holds typed references to the caption TextView and the EditText of the dialog_settings layout.
 * Its static factories either inflate that layout or wrap a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_settings, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The two fields are set once, in the constructor, which
 * DialogSettingsBindingImpl calls with views it has looked up by id.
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

public abstract class DialogSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView captionText;

  @NonNull
  public final EditText editText;

  /**
   * The subclass supplies views it has already looked up, and _localFieldCount goes to
   * ViewDataBinding unchanged; DialogSettingsBindingImpl passes 0.
   */
  protected DialogSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionText,
      EditText editText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
    this.editText = editText;
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSettingsBinding>inflateInternal(inflater, R.layout.dialog_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the new hierarchy is left unattached, so the
    // caller must place getRoot() itself.
    return ViewDataBinding.<DialogSettingsBinding>inflateInternal(inflater, R.layout.dialog_settings, null, false, component);
  }

  public static DialogSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The plain ViewDataBinding returned by bind is cast to this type, so the view must come from
    // dialog_settings.
    return (DialogSettingsBinding)bind(component, view, R.layout.dialog_settings);
  }
}
