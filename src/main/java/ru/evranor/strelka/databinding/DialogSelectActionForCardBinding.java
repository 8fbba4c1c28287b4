/*
 * Exposes two LinearLayout views of the dialog_select_action_for_card layout as final fields,
 * along with the static factories that produce a binding for that layout. The inflate overloads
 * create a new view tree, and bind wraps one that exists. Overloads without a component argument
 * hand DataBindingUtil's default to the deprecated forms, which call the library's inflateInternal
 * or bind with this layout id. The generated subclass maps the views and passes them in the
 * constructor's parameter order, with deleteTextView first.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class DialogSelectActionForCardBinding extends ViewDataBinding {
  /**
   * Both fields are assigned once by the constructor and never changed.
   */
  @NonNull
  public final LinearLayout deleteTextView;

  @NonNull
  public final LinearLayout editTextView;

  /**
   * The parameter order is deleteTextView then editTextView; the subclass must pass its mapped
   * views in this order, not in the order their ids were mapped.
   */
  protected DialogSelectActionForCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deleteTextView,
      LinearLayout editTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteTextView = deleteTextView;
    this.editTextView = editTextView;
  }

  @NonNull
  public static DialogSelectActionForCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectActionForCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new root.
    return ViewDataBinding.<DialogSelectActionForCardBinding>inflateInternal(inflater, R.layout.dialog_select_action_for_card, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectActionForCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here; the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectActionForCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectActionForCardBinding>inflateInternal(inflater, R.layout.dialog_select_action_for_card, null, false, component);
  }

  public static DialogSelectActionForCardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectActionForCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the runtime creates this layout's subclass.
    return (DialogSelectActionForCardBinding)bind(component, view, R.layout.dialog_select_action_for_card);
  }
}
