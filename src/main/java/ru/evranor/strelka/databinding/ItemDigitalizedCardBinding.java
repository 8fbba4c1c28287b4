/*
 * Keeps final typed references to the five text views of the digitalized card row and offers
 * static factories that either inflate R.layout.item_digitalized_card or wrap a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind
 * overload ends in ViewDataBinding.bind, both with that layout id. The object returned is
 * therefore whatever concrete subclass the data binding mapper registers for the layout. No
 * bindable variables are declared, so callers write the text views themselves.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to a digitalized card row.
 */
public abstract class ItemDigitalizedCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView isActiveTextView;

  @NonNull
  public final TextView isDefaultTextView;

  @NonNull
  public final TextView paymentKeysTextView;

  @NonNull
  public final TextView stateTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected ItemDigitalizedCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView isActiveTextView, TextView isDefaultTextView, TextView paymentKeysTextView, TextView stateTextView, TextView titleTextView) {
    // ViewDataBinding sizes its table of observed fields from the local field count, and the
    // concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.isActiveTextView = isActiveTextView;
    this.isDefaultTextView = isDefaultTextView;
    this.paymentKeysTextView = paymentKeysTextView;
    this.stateTextView = stateTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ItemDigitalizedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's process-wide default component, which stays null unless
    // setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalizedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends its layout params and the new row is not
    // added to it.
    return ViewDataBinding.<ItemDigitalizedCardBinding>inflateInternal(inflater, R.layout.item_digitalized_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDigitalizedCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDigitalizedCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDigitalizedCardBinding>inflateInternal(inflater, R.layout.item_digitalized_card, null, false, component);
  }

  public static ItemDigitalizedCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDigitalizedCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDigitalizedCardBinding)bind(component, view, R.layout.item_digitalized_card);
  }
}
