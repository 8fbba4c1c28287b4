/*
 * Gives a typed reference to the single text view of the item_spinner_card_sms layout, and
 * provides static ways to obtain it. The two inflate overloads without a component fill in
 * DataBindingUtil's default component. They delegate to deprecated overloads, which inflate
 * R.layout.item_spinner_card_sms via ViewDataBinding. The bind pair wraps a view inflated earlier
 * from that layout.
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

public abstract class ItemSpinnerCardSmsBinding extends ViewDataBinding {
  @NonNull
  public final TextView text1;

  /**
   * text1 is set once here from the view the subclass takes out of the mapped tree.
   */
  protected ItemSpinnerCardSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static ItemSpinnerCardSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerCardSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and root may be null.
    return ViewDataBinding.<ItemSpinnerCardSmsBinding>inflateInternal(inflater, R.layout.item_spinner_card_sms, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSpinnerCardSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSpinnerCardSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSpinnerCardSmsBinding>inflateInternal(inflater, R.layout.item_spinner_card_sms, null, false, component);
  }

  public static ItemSpinnerCardSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSpinnerCardSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only for a view inflated from item_spinner_card_sms.
    return (ItemSpinnerCardSmsBinding)bind(component, view, R.layout.item_spinner_card_sms);
  }
}
