/*
 * Exposes the PIN EditText and save Button of fragment_confirm_pin_transport_card and provides
 * static factories to inflate that layout or bind a view already inflated from it. Each overload
 * without a component supplies DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * variant. That variant calls ViewDataBinding.inflateInternal or bind with this layout's id and
 * types the result as this class.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to the card-PIN confirmation: the PIN field and the save button.
 */
public abstract class FragmentConfirmPinTransportCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText cardPin;

  @NonNull
  public final Button saveButton;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentConfirmPinTransportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText cardPin, Button saveButton) {
    // _localFieldCount is the observable-field count for the base class; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPin = cardPin;
    this.saveButton = saveButton;
  }

  @NonNull
  public static FragmentConfirmPinTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless set through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmPinTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_confirm_pin_transport_card against root and attaches it there only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentConfirmPinTransportCardBinding>inflateInternal(inflater, R.layout.fragment_confirm_pin_transport_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmPinTransportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmPinTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view.
    return ViewDataBinding.<FragmentConfirmPinTransportCardBinding>inflateInternal(inflater, R.layout.fragment_confirm_pin_transport_card, null, false, component);
  }

  public static FragmentConfirmPinTransportCardBinding bind(@NonNull View view) {
    // Forwards with the same default component the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmPinTransportCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of fragment_confirm_pin_transport_card, the
    // layout whose id is passed.
    return (FragmentConfirmPinTransportCardBinding)bind(component, view, R.layout.fragment_confirm_pin_transport_card);
  }
}
