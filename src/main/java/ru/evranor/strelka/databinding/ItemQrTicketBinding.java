/*
 * Holds typed references to the three TextViews of the item_qr_ticket layout and offers static
 * factories that either inflate that layout or wrap a view that is already inflated. Each short
 * overload fetches the default component from DataBindingUtil and forwards it to a deprecated
 * overload that takes an explicit component. That overload calls ViewDataBinding.inflateInternal
 * or bind with R.layout.item_qr_ticket. The three fields are final and are set only by the
 * protected constructor, which a subclass calls with views it has already located.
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
 * Typed view references of the item_qr_ticket layout.
 */
public abstract class ItemQrTicketBinding extends ViewDataBinding {
  @NonNull
  public final TextView qrTicketCaption;

  @NonNull
  public final TextView qrTicketStatus;

  @NonNull
  public final TextView qrTicketTitle;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track;
   * ItemQrTicketBindingImpl passes 0, since it observes nothing.
   */
  protected ItemQrTicketBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView qrTicketCaption, TextView qrTicketStatus, TextView qrTicketTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qrTicketCaption = qrTicketCaption;
    this.qrTicketStatus = qrTicketStatus;
    this.qrTicketTitle = qrTicketTitle;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters; with true the inflated
   * view is also added to it.
   */
  @NonNull
  public static ItemQrTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQrTicketBinding>inflateInternal(inflater, R.layout.item_qr_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQrTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQrTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without layout
    // parameters from any container.
    return ViewDataBinding.<ItemQrTicketBinding>inflateInternal(inflater, R.layout.item_qr_ticket, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere; the view must come from item_qr_ticket, because the result is
   * cast to this type.
   */
  public static ItemQrTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQrTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is narrowed here; a binding for
    // another layout would make the cast throw ClassCastException.
    return (ItemQrTicketBinding)bind(component, view, R.layout.item_qr_ticket);
  }
}
