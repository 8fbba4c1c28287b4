/*
 * Exposes the save Button, set-phone TextView and Troika number EditText of
 * fragment_confirm_troika_transport_card as final fields. It also provides static factories to
 * inflate that layout or bind an already inflated view. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants. Those pass this
 * layout's id to ViewDataBinding.inflateInternal or bind.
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
 * Typed references to the Troika confirmation: the number field, the set-phone link and the save button.
 */
public abstract class FragmentConfirmTroikaTransportCardBinding extends ViewDataBinding {
  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView setPhoneLink;

  @NonNull
  public final EditText troikaNumber;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentConfirmTroikaTransportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, TextView setPhoneLink, EditText troikaNumber) {
    // _localFieldCount is the count of observable fields the base class tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.setPhoneLink = setPhoneLink;
    this.troikaNumber = troikaNumber;
  }

  @NonNull
  public static FragmentConfirmTroikaTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmTroikaTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_confirm_troika_transport_card against root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentConfirmTroikaTransportCardBinding>inflateInternal(inflater, R.layout.fragment_confirm_troika_transport_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmTroikaTransportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmTroikaTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller must add the root view itself.
    return ViewDataBinding.<FragmentConfirmTroikaTransportCardBinding>inflateInternal(inflater, R.layout.fragment_confirm_troika_transport_card, null, false, component);
  }

  public static FragmentConfirmTroikaTransportCardBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmTroikaTransportCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of fragment_confirm_troika_transport_card, whose
    // id selects this binding class.
    return (FragmentConfirmTroikaTransportCardBinding)bind(component, view, R.layout.fragment_confirm_troika_transport_card);
  }
}
