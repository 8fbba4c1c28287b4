/*
 * Gives typed access to the BlinkingImageView of the menu_nfc layout, and provides static ways to
 * get a binding for it. Inflate overloads that lack a component pass DataBindingUtil's default
 * component to deprecated overloads. Those inflate R.layout.menu_nfc via ViewDataBinding. The bind
 * pair wraps a view already inflated from that layout.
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
import ru.evranor.strelka.ui.widgets.BlinkingImageView;

public abstract class MenuNfcBinding extends ViewDataBinding {
  @NonNull
  public final BlinkingImageView blinkingIcon;

  /**
   * blinkingIcon is the app's own widget type, so the view under that id must be a
   * BlinkingImageView or the subclass cast fails.
   */
  protected MenuNfcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlinkingImageView blinkingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blinkingIcon = blinkingIcon;
  }

  @NonNull
  public static MenuNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true places the inflated view inside root; false uses root, which may be null,
    // only for layout parameters.
    return ViewDataBinding.<MenuNfcBinding>inflateInternal(inflater, R.layout.menu_nfc, root, attachToRoot, component);
  }

  @NonNull
  public static MenuNfcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuNfcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller adds the returned root itself.
    return ViewDataBinding.<MenuNfcBinding>inflateInternal(inflater, R.layout.menu_nfc, null, false, component);
  }

  public static MenuNfcBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuNfcBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from menu_nfc.
    return (MenuNfcBinding)bind(component, view, R.layout.menu_nfc);
  }
}
