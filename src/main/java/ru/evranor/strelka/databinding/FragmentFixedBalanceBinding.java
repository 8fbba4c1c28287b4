/*
 * Exposes two views of the fragment_fixed_balance layout, a LinearLayout container and a TextView,
 * as final typed fields. It also offers static factories that inflate the layout or attach to an
 * existing view. The overloads without a component argument fetch DataBindingUtil's default
 * component and delegate to the overloads that take one, and those pass
 * R.layout.fragment_fixed_balance to ViewDataBinding.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentFixedBalanceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amountContainer;

  @NonNull
  public final TextView anotherTextView;

  /**
   * A subclass must pass the views in field order, amountContainer first and then anotherTextView.
   */
  protected FragmentFixedBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountContainer,
      TextView anotherTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountContainer = amountContainer;
    this.anotherTextView = anotherTextView;
  }

  @NonNull
  public static FragmentFixedBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFixedBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentFixedBalanceBinding>inflateInternal(inflater, R.layout.fragment_fixed_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFixedBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFixedBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must place the returned root view in a hierarchy itself.
    return ViewDataBinding.<FragmentFixedBalanceBinding>inflateInternal(inflater, R.layout.fragment_fixed_balance, null, false, component);
  }

  public static FragmentFixedBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFixedBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFixedBalanceBinding)bind(component, view, R.layout.fragment_fixed_balance);
  }
}
