/*
 * Holds typed references to the fragment_result_balance layout: three TextViews (afterTextView,
 * beforeTextView, resultToPayTextView) and the paymentSourceList RecyclerView, all set once in the
 * constructor. Static inflate overloads reach inflateInternal and bind overloads reach the
 * library's bind with R.layout.fragment_result_balance. The component-free forms supply
 * DataBindingUtil's default component and delegate.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentResultBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView afterTextView;

  @NonNull
  public final TextView beforeTextView;

  @NonNull
  public final RecyclerView paymentSourceList;

  @NonNull
  public final TextView resultToPayTextView;

  /**
   * Parameters are positional, so a subclass must pass the after, before, list and to-pay views in
   * exactly this order, or the fields get the wrong views.
   */
  protected FragmentResultBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView afterTextView,
      TextView beforeTextView,
      RecyclerView paymentSourceList,
      TextView resultToPayTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afterTextView = afterTextView;
    this.beforeTextView = beforeTextView;
    this.paymentSourceList = paymentSourceList;
    this.resultToPayTextView = resultToPayTextView;
  }

  @NonNull
  public static FragmentResultBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResultBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, it only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentResultBalanceBinding>inflateInternal(inflater, R.layout.fragment_result_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResultBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentResultBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentResultBalanceBinding>inflateInternal(inflater, R.layout.fragment_result_balance, null, false, component);
  }

  public static FragmentResultBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a subtype of this class.
    return (FragmentResultBalanceBinding)bind(component, view, R.layout.fragment_result_balance);
  }
}
