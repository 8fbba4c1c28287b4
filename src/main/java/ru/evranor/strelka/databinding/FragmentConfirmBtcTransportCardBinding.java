/*
 * Exposes the three views of fragment_confirm_btc_transport_card as final fields. It also provides
 * static factories that either inflate that layout or bind a view already inflated from it. The
 * non-deprecated inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to their
 * deprecated counterparts. Those hand the layout id to ViewDataBinding.inflateInternal or bind,
 * and the result is typed as this class.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to the bank-card confirmation: the last-digits field, the set-phone link and the save button.
 */
public abstract class FragmentConfirmBtcTransportCardBinding extends ViewDataBinding {
  @NonNull
  public final EditText btcLastDigits;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView setPhoneLink;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentConfirmBtcTransportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText btcLastDigits, Button saveButton, TextView setPhoneLink) {
    // _localFieldCount is the number of observable fields the base class tracks; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btcLastDigits = btcLastDigits;
    this.saveButton = saveButton;
    this.setPhoneLink = setPhoneLink;
  }

  @NonNull
  public static FragmentConfirmBtcTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmBtcTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_confirm_btc_transport_card against root, attaching it when attachToRoot is
    // true, and returns the binding created for the new view tree.
    return ViewDataBinding.<FragmentConfirmBtcTransportCardBinding>inflateInternal(inflater, R.layout.fragment_confirm_btc_transport_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmBtcTransportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmBtcTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentConfirmBtcTransportCardBinding>inflateInternal(inflater, R.layout.fragment_confirm_btc_transport_card, null, false, component);
  }

  public static FragmentConfirmBtcTransportCardBinding bind(@NonNull View view) {
    // Forwards with the default component, the same one the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmBtcTransportCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id producing this binding class, so the view passed should be
    // the root of fragment_confirm_btc_transport_card.
    return (FragmentConfirmBtcTransportCardBinding)bind(component, view, R.layout.fragment_confirm_btc_transport_card);
  }
}
