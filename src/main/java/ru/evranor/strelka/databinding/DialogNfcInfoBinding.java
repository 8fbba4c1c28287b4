/*
 * Exposes the CheckBox of the dialog_nfc_info layout as a final field and provides the static
 * factories for a binding of that layout. Callers inflate through an inflate overload or wrap an
 * existing tree with bind. Overloads without a component argument supply DataBindingUtil's default
 * and delegate to the deprecated ones. Those call the library's inflateInternal or bind with this
 * layout id to build the generated subclass.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed reference to the do-not-show box of the NFC info dialog.
 */
public abstract class DialogNfcInfoBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; the checked state lives in the view, not in the binding.
   */
  @NonNull
  public final CheckBox doNotShowCheckBox;

  /**
   * Views arrive in alphabetical field order.
   */
  protected DialogNfcInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox doNotShowCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doNotShowCheckBox = doNotShowCheckBox;
  }

  @NonNull
  public static DialogNfcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNfcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated root.
    return ViewDataBinding.<DialogNfcInfoBinding>inflateInternal(inflater, R.layout.dialog_nfc_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNfcInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNfcInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNfcInfoBinding>inflateInternal(inflater, R.layout.dialog_nfc_info, null, false, component);
  }

  public static DialogNfcInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_nfc_info.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNfcInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the runtime creating this layout's subclass.
    return (DialogNfcInfoBinding)bind(component, view, R.layout.dialog_nfc_info);
  }
}
