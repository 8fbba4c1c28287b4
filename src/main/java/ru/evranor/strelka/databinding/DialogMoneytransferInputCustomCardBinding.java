/*
 * Exposes the card-number EditText of the dialog_moneytransfer_input_custom_card layout, together
 * with the static factories that yield a binding for it. A caller either inflates the layout
 * through one of the four inflate overloads or wraps an existing view tree with bind. Overloads
 * without a component argument fill in DataBindingUtil's default and delegate to the deprecated
 * variants. Those variants call the library's inflateInternal or bind with this layout id. Those
 * calls create the generated subclass, because this type is abstract.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed reference to the number field of the custom-card dialog.
 */
public abstract class DialogMoneytransferInputCustomCardBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor, so callers may keep the reference for as long as the
   * binding lives.
   */
  @NonNull
  public final EditText cardNumber;

  /**
   * Views arrive in alphabetical field order.
   */
  protected DialogMoneytransferInputCustomCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
  }

  @NonNull
  public static DialogMoneytransferInputCustomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the four-argument overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoneytransferInputCustomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // later.
    return ViewDataBinding.<DialogMoneytransferInputCustomCardBinding>inflateInternal(inflater, R.layout.dialog_moneytransfer_input_custom_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMoneytransferInputCustomCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters stay unresolved until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMoneytransferInputCustomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogMoneytransferInputCustomCardBinding>inflateInternal(inflater, R.layout.dialog_moneytransfer_input_custom_card, null, false, component);
  }

  public static DialogMoneytransferInputCustomCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMoneytransferInputCustomCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast trusts the library to return this
    // layout's subclass.
    return (DialogMoneytransferInputCustomCardBinding)bind(component, view, R.layout.dialog_moneytransfer_input_custom_card);
  }
}
