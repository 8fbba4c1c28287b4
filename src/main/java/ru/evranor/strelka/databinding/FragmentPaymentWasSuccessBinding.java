/*
 * Gives a fragment typed references to the fragment_payment_was_success layout's link text, OK
 * button and confirmation checkbox. The inflate overloads create the tree and binding together,
 * and the bind overloads attach a binding to a root that already exists. Both paths end in
 * ViewDataBinding helpers that make the concrete subclass, which sets the three final fields once.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentPaymentWasSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView autoPaymentLink;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final CheckBox confirmCheckbox;

  protected FragmentPaymentWasSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView autoPaymentLink,
      Button buttonOk,
      CheckBox confirmCheckbox) {
    // The superclass takes the root and the component first; the concrete subclass reports 0 local
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoPaymentLink = autoPaymentLink;
    this.buttonOk = buttonOk;
    this.confirmCheckbox = confirmCheckbox;
  }

  @NonNull
  public static FragmentPaymentWasSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless DataBindingUtil.setDefaultComponent stored one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentWasSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentWasSuccessBinding>inflateInternal(inflater, R.layout.fragment_payment_was_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentWasSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPaymentWasSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the tree has no parent layout parameters.
    return ViewDataBinding.<FragmentPaymentWasSuccessBinding>inflateInternal(inflater, R.layout.fragment_payment_was_success, null, false, component);
  }

  public static FragmentPaymentWasSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentWasSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout's tree for the cast to hold.
    return (FragmentPaymentWasSuccessBinding)bind(component, view, R.layout.fragment_payment_was_success);
  }
}
