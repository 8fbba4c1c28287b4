/*
 * Exposes the card-number TextView of fragment_confirm_not_supported_transport_card and provides
 * static factories that inflate that layout or bind a view already inflated from it. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated variants. Those do the work through ViewDataBinding.inflateInternal and bind, using
 * this layout's id.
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

/**
 * Typed reference to the card number shown on the not-supported confirmation screen.
 */
public abstract class FragmentConfirmNotSupportedTransportCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardNumber;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentConfirmNotSupportedTransportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardNumber) {
    // _localFieldCount tells the base class how many observable fields to track; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
  }

  @NonNull
  public static FragmentConfirmNotSupportedTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmNotSupportedTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout against root, adding it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentConfirmNotSupportedTransportCardBinding>inflateInternal(inflater, R.layout.fragment_confirm_not_supported_transport_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmNotSupportedTransportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmNotSupportedTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not attached to anything.
    return ViewDataBinding.<FragmentConfirmNotSupportedTransportCardBinding>inflateInternal(inflater, R.layout.fragment_confirm_not_supported_transport_card, null, false, component);
  }

  public static FragmentConfirmNotSupportedTransportCardBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmNotSupportedTransportCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id yielding this binding class, so the view should be the
    // root of fragment_confirm_not_supported_transport_card.
    return (FragmentConfirmNotSupportedTransportCardBinding)bind(component, view, R.layout.fragment_confirm_not_supported_transport_card);
  }
}
