/*
 * Base binding type for the QR ticket details layout, exposing twelve views as final fields. These
 * include the coordinator, app bar and collapsing toolbar, an aspect-ratio image, seven
 * caption-value rows, and the useTicket button. The concrete subclass shown maps the coordinator
 * layout to slot 0, so the root view is itself one of these public fields. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_qr_ticket_info. The bind
 * overloads cast the library's bind result for that layout, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.evranor.strelka.R;
import ru.evranor.strelka.ui.widgets.AspectRatioImageView;
import ru.evranor.strelka.ui.widgets.DialogCaptionValueView;

public abstract class FragmentQrTicketInfoBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView aspectRatioImageView;

  @NonNull
  public final DialogCaptionValueView createDate;

  @NonNull
  public final DialogCaptionValueView expireDate;

  /**
   * The concrete subclass fills this from slot 0, so it is the layout's root view.
   */
  @NonNull
  public final CoordinatorLayout mainActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final DialogCaptionValueView price;

  @NonNull
  public final DialogCaptionValueView routeNum;

  @NonNull
  public final DialogCaptionValueView seriesAndNumber;

  @NonNull
  public final DialogCaptionValueView transportProviderTitle;

  @NonNull
  public final DialogCaptionValueView transportTypeTitle;

  @NonNull
  public final Button useTicket;

  /**
   * Parameters follow the alphabetical order of the fields. Seven of them share the
   * DialogCaptionValueView type, so a subclass that passes two of them out of order still compiles
   * but shows values in the wrong rows.
   */
  protected FragmentQrTicketInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView aspectRatioImageView, DialogCaptionValueView createDate,
      DialogCaptionValueView expireDate, CoordinatorLayout mainActivityCoordinatorLayout,
      AppBarLayout mainAppbar, CollapsingToolbarLayout mainCollapsing, DialogCaptionValueView price,
      DialogCaptionValueView routeNum, DialogCaptionValueView seriesAndNumber,
      DialogCaptionValueView transportProviderTitle, DialogCaptionValueView transportTypeTitle,
      Button useTicket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatioImageView = aspectRatioImageView;
    this.createDate = createDate;
    this.expireDate = expireDate;
    this.mainActivityCoordinatorLayout = mainActivityCoordinatorLayout;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.price = price;
    this.routeNum = routeNum;
    this.seriesAndNumber = seriesAndNumber;
    this.transportProviderTitle = transportProviderTitle;
    this.transportTypeTitle = transportTypeTitle;
    this.useTicket = useTicket;
  }

  @NonNull
  public static FragmentQrTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentQrTicketInfoBinding>inflateInternal(inflater, R.layout.fragment_qr_ticket_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view belongs to no
    // ViewGroup.
    return ViewDataBinding.<FragmentQrTicketInfoBinding>inflateInternal(inflater, R.layout.fragment_qr_ticket_info, null, false, component);
  }

  public static FragmentQrTicketInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrTicketInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_qr_ticket_info.
    return (FragmentQrTicketInfoBinding)bind(component, view, R.layout.fragment_qr_ticket_info);
  }
}
