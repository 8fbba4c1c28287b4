/*
 * Exposes the recyclerView of the fragment_select_payment_sources layout, stored once by the
 * constructor. The static factories end in inflateInternal or the library's bind with that layout
 * id. Forms without a component argument take DataBindingUtil's default component and delegate to
 * the deprecated forms.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentSelectPaymentSourcesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes the list it mapped; _localFieldCount is handed on to ViewDataBinding as
   * is.
   */
  protected FragmentSelectPaymentSourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSelectPaymentSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPaymentSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, only root's layout parameters
    // are used.
    return ViewDataBinding.<FragmentSelectPaymentSourcesBinding>inflateInternal(inflater, R.layout.fragment_select_payment_sources, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectPaymentSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectPaymentSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is returned detached and without parent layout parameters.
    return ViewDataBinding.<FragmentSelectPaymentSourcesBinding>inflateInternal(inflater, R.layout.fragment_select_payment_sources, null, false, component);
  }

  public static FragmentSelectPaymentSourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectPaymentSourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a subtype of this class.
    return (FragmentSelectPaymentSourcesBinding)bind(component, view, R.layout.fragment_select_payment_sources);
  }
}
