/*
 * Exposes the RecyclerView of the fragment_qr_ticket_select_payment_method layout as
 * paymentSourceList, set once by the constructor. Each static factory ends in inflateInternal or
 * bind with that layout id. Overloads without a component first take DataBindingUtil's default
 * component and delegate to their deprecated counterpart, which does the work.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_qr_ticket_select_payment_method layout.
 */
public abstract class FragmentQrTicketSelectPaymentMethodBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView paymentSourceList;

  /**
   * The subclass supplies the list it found, and _localFieldCount is handed to ViewDataBinding
   * untouched.
   */
  protected FragmentQrTicketSelectPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView paymentSourceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paymentSourceList = paymentSourceList;
  }

  @NonNull
  public static FragmentQrTicketSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrTicketSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // also added to it.
    return ViewDataBinding.<FragmentQrTicketSelectPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_qr_ticket_select_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrTicketSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrTicketSelectPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view stays detached and takes no parent layout parameters.
    return ViewDataBinding.<FragmentQrTicketSelectPaymentMethodBinding>inflateInternal(inflater, R.layout.fragment_qr_ticket_select_payment_method, null, false, component);
  }

  public static FragmentQrTicketSelectPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrTicketSelectPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subtype of this class.
    return (FragmentQrTicketSelectPaymentMethodBinding)bind(component, view, R.layout.fragment_qr_ticket_select_payment_method);
  }
}
