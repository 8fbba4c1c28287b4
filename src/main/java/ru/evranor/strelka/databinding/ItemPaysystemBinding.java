/*
 * Keeps final typed references to the pay system row's holder layout, icon and title, and offers
 * static factories that inflate item_paysystem or wrap a view already inflated from it. The
 * inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, each with that layout id, so the concrete subclass comes from the data
 * binding mapper. No bindable variables are declared; callers set the icon and title themselves.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class ItemPaysystemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout paySystemHolder;

  @NonNull
  public final ImageView paySystemIcon;

  @NonNull
  public final TextView paySystemTitle;

  protected ItemPaysystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout paySystemHolder,
      ImageView paySystemIcon,
      TextView paySystemTitle) {
    // The local field count sizes ViewDataBinding's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.paySystemHolder = paySystemHolder;
    this.paySystemIcon = paySystemIcon;
    this.paySystemTitle = paySystemTitle;
  }

  @NonNull
  public static ItemPaysystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaysystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root during inflation; with false and a non-null
    // root, only root's layout params are borrowed.
    return ViewDataBinding.<ItemPaysystemBinding>inflateInternal(inflater, R.layout.item_paysystem, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPaysystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPaysystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPaysystemBinding>inflateInternal(inflater, R.layout.item_paysystem, null, false, component);
  }

  public static ItemPaysystemBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which is null unless setDefaultComponent was
    // called.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaysystemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPaysystemBinding)bind(component, view, R.layout.item_paysystem);
  }
}
