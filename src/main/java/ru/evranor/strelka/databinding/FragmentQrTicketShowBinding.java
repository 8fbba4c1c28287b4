/*
 * Gives typed access to the ImageView named qrTicket in the fragment_qr_ticket_show layout, fixed
 * at construction. Its static inflate and bind overloads resolve to inflateInternal or bind with
 * that layout id. The ones lacking a component argument substitute DataBindingUtil's default
 * component.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_qr_ticket_show layout.
 */
public abstract class FragmentQrTicketShowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView qrTicket;

  /**
   * The ImageView comes from the subclass's mapping; _localFieldCount passes on to ViewDataBinding
   * unchanged.
   */
  protected FragmentQrTicketShowBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView qrTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrTicket = qrTicket;
  }

  @NonNull
  public static FragmentQrTicketShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrTicketShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only given root's layout
    // parameters.
    return ViewDataBinding.<FragmentQrTicketShowBinding>inflateInternal(inflater, R.layout.fragment_qr_ticket_show, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrTicketShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrTicketShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<FragmentQrTicketShowBinding>inflateInternal(inflater, R.layout.fragment_qr_ticket_show, null, false, component);
  }

  public static FragmentQrTicketShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrTicketShowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as this layout id maps to a subtype of this class.
    return (FragmentQrTicketShowBinding)bind(component, view, R.layout.fragment_qr_ticket_show);
  }
}
