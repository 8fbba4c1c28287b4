/*
 * Base binding type for the QR ticket purchase layout, holding its twelve id'd views as final
 * fields. These are three spinners, two LinearLayout containers, four caption-value rows, an
 * aspect-ratio image with a shadow ImageView, and a purchase button. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.fragment_qr_ticket_add. The bind overloads cast
 * the library's bind result for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;
import ru.evranor.strelka.ui.widgets.AspectRatioImageView;
import ru.evranor.strelka.ui.widgets.DialogCaptionValueView;

public abstract class FragmentQrTicketAddBinding extends ViewDataBinding {
  /**
   * Typed as the app's AspectRatioImageView, so a subclass's cast fails if the layout uses a
   * different class for this id.
   */
  @NonNull
  public final AspectRatioImageView aspectRatioImageView;

  @NonNull
  public final Button buyTicket;

  @NonNull
  public final AppCompatSpinner cities;

  @NonNull
  public final LinearLayout firstStage;

  @NonNull
  public final DialogCaptionValueView price;

  @NonNull
  public final DialogCaptionValueView routeNum;

  @NonNull
  public final AppCompatSpinner routes;

  @NonNull
  public final LinearLayout secondStage;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final DialogCaptionValueView transportProviderTitle;

  @NonNull
  public final DialogCaptionValueView transportTypeTitle;

  @NonNull
  public final AppCompatSpinner transportTypes;

  /**
   * Parameters follow the alphabetical order of the fields, not their order in the layout. A
   * subclass must pass its views in exactly this order; swapping two of the same type, such as two
   * DialogCaptionValueView rows, would still compile but bind the wrong view.
   */
  protected FragmentQrTicketAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView aspectRatioImageView, Button buyTicket, AppCompatSpinner cities,
      LinearLayout firstStage, DialogCaptionValueView price, DialogCaptionValueView routeNum,
      AppCompatSpinner routes, LinearLayout secondStage, ImageView shadowImage,
      DialogCaptionValueView transportProviderTitle, DialogCaptionValueView transportTypeTitle,
      AppCompatSpinner transportTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatioImageView = aspectRatioImageView;
    this.buyTicket = buyTicket;
    this.cities = cities;
    this.firstStage = firstStage;
    this.price = price;
    this.routeNum = routeNum;
    this.routes = routes;
    this.secondStage = secondStage;
    this.shadowImage = shadowImage;
    this.transportProviderTitle = transportProviderTitle;
    this.transportTypeTitle = transportTypeTitle;
    this.transportTypes = transportTypes;
  }

  @NonNull
  public static FragmentQrTicketAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrTicketAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentQrTicketAddBinding>inflateInternal(inflater, R.layout.fragment_qr_ticket_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrTicketAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrTicketAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view belongs to no
    // ViewGroup.
    return ViewDataBinding.<FragmentQrTicketAddBinding>inflateInternal(inflater, R.layout.fragment_qr_ticket_add, null, false, component);
  }

  public static FragmentQrTicketAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrTicketAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_qr_ticket_add.
    return (FragmentQrTicketAddBinding)bind(component, view, R.layout.fragment_qr_ticket_add);
  }
}
