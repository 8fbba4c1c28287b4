/*
 * Exposes the in-app message row's body, date and time text views, its separator view and its
 * LinearLayout container as public final fields. Static factories inflate item_in_app_message or
 * bind a view already inflated from it. Inflate overloads go through
 * ViewDataBinding.inflateInternal and bind overloads through ViewDataBinding.bind, each with that
 * layout id, so the data binding mapper picks the concrete subclass. The protected constructor
 * only stores the views it is handed, in the alphabetical order of the field names.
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

/**
 * Typed view references of the item_in_app_message layout.
 */
public abstract class ItemInAppMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageBody;

  @NonNull
  public final TextView messageDate;

  /**
   * The concrete subclass fills this from binding slot 0, so it is the row's root view rather than
   * a nested container.
   */
  @NonNull
  public final LinearLayout messageRootLayout;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final View separatorLine;

  protected ItemInAppMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageBody, TextView messageDate, LinearLayout messageRootLayout, TextView messageTime, View separatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageBody = messageBody;
    this.messageDate = messageDate;
    this.messageRootLayout = messageRootLayout;
    this.messageTime = messageTime;
    this.separatorLine = separatorLine;
  }

  @NonNull
  public static ItemInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInAppMessageBinding>inflateInternal(inflater, R.layout.item_in_app_message, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the row is inflated detached and without
    // parent layout params.
    return ViewDataBinding.<ItemInAppMessageBinding>inflateInternal(inflater, R.layout.item_in_app_message, null, false, component);
  }

  public static ItemInAppMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInAppMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInAppMessageBinding)bind(component, view, R.layout.item_in_app_message);
  }
}
