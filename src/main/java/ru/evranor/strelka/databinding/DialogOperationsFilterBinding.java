/*
 * Exposes the two DateSelector widgets of the dialog_operations_filter layout as final fields,
 * along with the static factories that produce a binding for that layout. The inflate overloads
 * build a new view tree, and bind wraps one already inflated. Overloads without a component
 * argument pass DataBindingUtil's default to the deprecated ones. Those call the library's
 * inflateInternal or bind with this layout id to create the generated subclass. The binding holds
 * no date values of its own; whatever a selector shows lives in the widget.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;
import ru.evranor.strelka.ui.widgets.DateSelector;

/**
 * Typed references to the two date selectors of the operations filter.
 */
public abstract class DialogOperationsFilterBinding extends ViewDataBinding {
  /**
   * Both selectors are set once by the constructor and never reassigned.
   */
  @NonNull
  public final DateSelector operationsFilterDateBegin;

  @NonNull
  public final DateSelector operationsFilterDateEnd;

  /**
   * Views arrive in alphabetical field order.
   */
  protected DialogOperationsFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DateSelector operationsFilterDateBegin, DateSelector operationsFilterDateEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.operationsFilterDateBegin = operationsFilterDateBegin;
    this.operationsFilterDateEnd = operationsFilterDateEnd;
  }

  @NonNull
  public static DialogOperationsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOperationsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree joins root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogOperationsFilterBinding>inflateInternal(inflater, R.layout.dialog_operations_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOperationsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOperationsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<DialogOperationsFilterBinding>inflateInternal(inflater, R.layout.dialog_operations_filter, null, false, component);
  }

  public static DialogOperationsFilterBinding bind(@NonNull View view) {
    // Wraps a view already inflated from dialog_operations_filter.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOperationsFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime creating the subclass registered for this layout id.
    return (DialogOperationsFilterBinding)bind(component, view, R.layout.dialog_operations_filter);
  }
}
