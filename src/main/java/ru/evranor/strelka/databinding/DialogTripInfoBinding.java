/*
 * Exposes the eleven DialogCaptionValueView widgets of the dialog_trip_info layout as public final
 * fields, and offers static factories that either inflate that layout or wrap a view tree already
 * inflated from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.dialog_trip_info, which return the concrete subclass registered for that layout
 * id. That subclass's constructor fills the fields through the protected constructor below. The
 * fields are set once there and never reassigned.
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
import ru.evranor.strelka.ui.widgets.DialogCaptionValueView;

public abstract class DialogTripInfoBinding extends ViewDataBinding {
  @NonNull
  public final DialogCaptionValueView carrier;

  @NonNull
  public final DialogCaptionValueView currentDate;

  @NonNull
  public final DialogCaptionValueView routeDescription;

  @NonNull
  public final DialogCaptionValueView ticketNumber;

  @NonNull
  public final DialogCaptionValueView ticketSeries;

  @NonNull
  public final DialogCaptionValueView transportCardNumber;

  @NonNull
  public final DialogCaptionValueView tripCost;

  @NonNull
  public final DialogCaptionValueView tripDateTime;

  @NonNull
  public final DialogCaptionValueView tripNumber;

  @NonNull
  public final DialogCaptionValueView zoneInTitle;

  @NonNull
  public final DialogCaptionValueView zoneOutTitle;

  /**
   * Widgets arrive in alphabetical order of their field names, not in layout order. A subclass
   * must pass them in exactly this sequence: all eleven share one type, so a swap would still
   * compile yet would wire, for example, tripCost to the carrier widget.
   */
  protected DialogTripInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogCaptionValueView carrier, DialogCaptionValueView currentDate,
      DialogCaptionValueView routeDescription, DialogCaptionValueView ticketNumber,
      DialogCaptionValueView ticketSeries, DialogCaptionValueView transportCardNumber,
      DialogCaptionValueView tripCost, DialogCaptionValueView tripDateTime,
      DialogCaptionValueView tripNumber, DialogCaptionValueView zoneInTitle,
      DialogCaptionValueView zoneOutTitle) {
    // The superclass stores the root view and sizes its tracking of observable local fields from
    // _localFieldCount before the widget references are kept.
    super(_bindingComponent, _root, _localFieldCount);
    this.carrier = carrier;
    this.currentDate = currentDate;
    this.routeDescription = routeDescription;
    this.ticketNumber = ticketNumber;
    this.ticketSeries = ticketSeries;
    this.transportCardNumber = transportCardNumber;
    this.tripCost = tripCost;
    this.tripDateTime = tripDateTime;
    this.tripNumber = tripNumber;
    this.zoneInTitle = zoneInTitle;
    this.zoneOutTitle = zoneOutTitle;
  }

  @NonNull
  public static DialogTripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the process-wide default component from DataBindingUtil, which stays null until one
    // has been installed with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller pass its own binding component instead of the default. With attachToRoot true
   * the tree is also added to root, but the returned binding still covers the layout's own root
   * view.
   */
  @Deprecated
  @NonNull
  public static DialogTripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTripInfoBinding>inflateInternal(inflater, R.layout.dialog_trip_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTripInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogTripInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root gets no layout parameters from a
    // parent and the caller must attach it.
    return ViewDataBinding.<DialogTripInfoBinding>inflateInternal(inflater, R.layout.dialog_trip_info, null, false, component);
  }

  public static DialogTripInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTripInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was inflated from dialog_trip_info; the cast holds because the layout
    // id resolves to a DialogTripInfoBinding subclass.
    return (DialogTripInfoBinding)bind(component, view, R.layout.dialog_trip_info);
  }
}
