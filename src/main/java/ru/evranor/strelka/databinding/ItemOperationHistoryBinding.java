/*
 * Keeps final typed references to the icon, title, date and amount views of an operation history
 * row. Static factories inflate item_operation_history or wrap a view already inflated from it.
 * Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads in
 * ViewDataBinding.bind, both with that layout id, so the data binding mapper decides which
 * subclass is returned. The protected constructor only stores the views, so filling the text and
 * the icon is up to callers.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to an operation row: icon, title, date and amount.
 */
public abstract class ItemOperationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final ImageView operationsIcon;

  @NonNull
  public final TextView titleTextView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected ItemOperationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountTextView, TextView dateTextView, ImageView operationsIcon, TextView titleTextView) {
    // The local field count sizes ViewDataBinding's table of observed fields; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.dateTextView = dateTextView;
    this.operationsIcon = operationsIcon;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ItemOperationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root supplies only layout params and the row stays
    // unattached.
    return ViewDataBinding.<ItemOperationHistoryBinding>inflateInternal(inflater, R.layout.item_operation_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOperationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOperationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row gets no parent layout params.
    return ViewDataBinding.<ItemOperationHistoryBinding>inflateInternal(inflater, R.layout.item_operation_history, null, false, component);
  }

  public static ItemOperationHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOperationHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemOperationHistoryBinding)bind(component, view, R.layout.item_operation_history);
  }
}
