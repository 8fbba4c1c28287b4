/*
 * Holds the typed reference to the button of the set-up-app card layout. It provides static entry
 * points that inflate R.layout.widget_virtual_card_setup_app_for_nfc or bind a view already
 * inflated from it. The overloads without a component use DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which do the work through ViewDataBinding.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed reference to the set-up-app card's button.
 */
public abstract class WidgetVirtualCardSetupAppForNfcBinding extends ViewDataBinding {
  @NonNull
  public final Button btn;

  /**
   * Views arrive in alphabetical field order.
   */
  protected WidgetVirtualCardSetupAppForNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn) {
    // Stores only btn; the concrete subclass passes 0 for _localFieldCount because the card
    // watches nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.btn = btn;
  }

  @NonNull
  public static WidgetVirtualCardSetupAppForNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetVirtualCardSetupAppForNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false only takes layout parameters from it.
    return ViewDataBinding.<WidgetVirtualCardSetupAppForNfcBinding>inflateInternal(inflater, R.layout.widget_virtual_card_setup_app_for_nfc, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetVirtualCardSetupAppForNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetVirtualCardSetupAppForNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left detached; the caller adds getRoot() where it wants.
    return ViewDataBinding.<WidgetVirtualCardSetupAppForNfcBinding>inflateInternal(inflater, R.layout.widget_virtual_card_setup_app_for_nfc, null, false, component);
  }

  public static WidgetVirtualCardSetupAppForNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetVirtualCardSetupAppForNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for view, so a view from another layout makes this
    // cast fail.
    return (WidgetVirtualCardSetupAppForNfcBinding)bind(component, view, R.layout.widget_virtual_card_setup_app_for_nfc);
  }
}
