/*
 * Declares the binding type for the fragment_trip_info_updated layout: fifteen final view
 * references, all TextViews except the ImageView qrCode. It also offers static factories that
 * inflate the layout or bind a view already inflated from it. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_trip_info_updated. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass must pass the views to the protected
 * constructor in its declared order.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentTripInfoUpdatedBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView carrier;

  @NonNull
  public final TextView checkTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView inZone;

  @NonNull
  public final TextView inZoneTitle;

  @NonNull
  public final TextView outZone;

  @NonNull
  public final TextView outZoneTitle;

  /**
   * qrCode is the only ImageView among the fifteen references; every other field is a TextView.
   */
  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView route;

  @NonNull
  public final TextView ticketNumber;

  @NonNull
  public final TextView ticketPrice;

  @NonNull
  public final TextView ticketSeries;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tripNumber;

  /**
   * Fourteen of the fifteen arguments are TextViews, so any two can be swapped without a compile
   * error. The order here, alphabetical by field name, must be matched by the subclass.
   */
  protected FragmentTripInfoUpdatedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardNumber,
      TextView carrier,
      TextView checkTitle,
      TextView date,
      TextView inZone,
      TextView inZoneTitle,
      TextView outZone,
      TextView outZoneTitle,
      ImageView qrCode,
      TextView route,
      TextView ticketNumber,
      TextView ticketPrice,
      TextView ticketSeries,
      TextView time,
      TextView tripNumber) {
    // The base constructor runs first with the component, the root view and the number of observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumber = cardNumber;
    this.carrier = carrier;
    this.checkTitle = checkTitle;
    this.date = date;
    this.inZone = inZone;
    this.inZoneTitle = inZoneTitle;
    this.outZone = outZone;
    this.outZoneTitle = outZoneTitle;
    this.qrCode = qrCode;
    this.route = route;
    this.ticketNumber = ticketNumber;
    this.ticketPrice = ticketPrice;
    this.ticketSeries = ticketSeries;
    this.time = time;
    this.tripNumber = tripNumber;
  }

  @NonNull
  public static FragmentTripInfoUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout parameters, and attachToRoot decides whether the inflated view joins
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripInfoUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTripInfoUpdatedBinding>inflateInternal(inflater, R.layout.fragment_trip_info_updated, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripInfoUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripInfoUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentTripInfoUpdatedBinding>inflateInternal(inflater, R.layout.fragment_trip_info_updated, null, false, component);
  }

  public static FragmentTripInfoUpdatedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripInfoUpdatedBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over an already inflated view of this layout and casts it to this type.
    return (FragmentTripInfoUpdatedBinding)bind(component, view, R.layout.fragment_trip_info_updated);
  }
}
