/*
 * Holds typed references to the logo image and name text of the item_spinner_card layout, and
 * provides static factories that return them. The inflate overloads without a component fill in
 * the default component from DataBindingUtil. They then hand off to the deprecated overloads,
 * which inflate R.layout.item_spinner_card through ViewDataBinding. The bind pair wraps a view
 * that was already inflated from that layout. The concrete subclass passes both views in from the
 * mapped view tree.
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

public abstract class ItemSpinnerCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView paymentSourceLogo;

  @NonNull
  public final TextView paymentSourceName;

  /**
   * Both views are assigned once here and cannot change afterwards; the local field count is
   * passed to the base class unchanged.
   */
  protected ItemSpinnerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView paymentSourceLogo, TextView paymentSourceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentSourceLogo = paymentSourceLogo;
    this.paymentSourceName = paymentSourceName;
  }

  @NonNull
  public static ItemSpinnerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was ever set, and inflation still proceeds with
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSpinnerCardBinding>inflateInternal(inflater, R.layout.item_spinner_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpinnerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ItemSpinnerCardBinding>inflateInternal(inflater, R.layout.item_spinner_card, null, false, component);
  }

  public static ItemSpinnerCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpinnerCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_spinner_card, whose layout id is passed so
    // the matching binding class is chosen.
    return (ItemSpinnerCardBinding)bind(component, view, R.layout.item_spinner_card);
  }
}
