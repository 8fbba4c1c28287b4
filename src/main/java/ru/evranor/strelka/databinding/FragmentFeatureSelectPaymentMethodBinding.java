/*
 * Exposes the RecyclerView and two TextViews of the fragment_feature_select_payment_method layout
 * as final fields and supplies static inflate and bind factories for it. A subclass resolves the
 * views and passes them to the protected constructor, which only stores them. The factories
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call ViewDataBinding with the layout id.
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

public abstract class FragmentFeatureSelectPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView paymentSourceList;

  @NonNull
  public final TextView serviceNameCostTextView;

  @NonNull
  public final TextView serviceNameTitleTextView;

  /**
   * The two TextView parameters share a type, so passing them in the wrong order compiles but
   * swaps the cost and title fields.
   */
  protected FragmentFeatureSelectPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView paymentSourceList,
      TextView serviceNameCostTextView,
      TextView serviceNameTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentSourceList = paymentSourceList;
    this.serviceNameCostTextView = serviceNameCostTextView;
    this.serviceNameTitleTextView = serviceNameTitleTextView;
  }

  @NonNull
  public static FragmentFeatureSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params and, if attachToRoot is true, becomes the parent of the new
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeatureSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeatureSelectPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_feature_select_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeatureSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeatureSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must attach the root
    // view.
    return ViewDataBinding.<FragmentFeatureSelectPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_feature_select_payment_method, null, false, component);
  }

  public static FragmentFeatureSelectPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeatureSelectPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only if view is the root of a fragment_feature_select_payment_method tree, since
    // the result is cast.
    return (FragmentFeatureSelectPaymentMethodBinding)bind(component, view, R.layout.fragment_feature_select_payment_method);
  }
}
