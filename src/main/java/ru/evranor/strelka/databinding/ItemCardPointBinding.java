/*
 * Typed handle for the item_card_point layout, which exposes no child views, so the class offers
 * only ways to obtain the binding. The short inflate and bind overloads fill in the default
 * binding component and delegate to the overloads that take one. Those overloads inflate the
 * layout or bind an existing view, then cast the result.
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

public abstract class ItemCardPointBinding extends ViewDataBinding {
  /**
   * Passes straight to the base class, since there are no view fields to assign.
   */
  protected ItemCardPointBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemCardPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_card_point, adds it to root only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ItemCardPointBinding>inflateInternal(inflater, R.layout.item_card_point, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCardPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemCardPointBinding>inflateInternal(inflater, R.layout.item_card_point, null, false, component);
  }

  public static ItemCardPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of item_card_point.
    return (ItemCardPointBinding)bind(component, view, R.layout.item_card_point);
  }
}
