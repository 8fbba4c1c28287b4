/*
 * Base binding type for the QR ticket list layout, exposing six views as final fields. These are a
 * coordinator layout, an app bar with a collapsing toolbar, an aspect-ratio image, a floating
 * action button and the RecyclerView of tickets. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_qr_ticket_list. The bind overloads cast
 * the library's bind result for that layout, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.evranor.strelka.R;
import ru.evranor.strelka.ui.widgets.AspectRatioImageView;

public abstract class FragmentQrTicketListBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioImageView aspectRatioImageView;

  @NonNull
  public final FloatingActionButton buyNewTicket;

  @NonNull
  public final CoordinatorLayout mainActivityCoordinatorLayout;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  /**
   * The list widget is exposed as-is; this type sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView qrTicketList;

  /**
   * Parameters follow the alphabetical order of the fields, and a subclass must pass its views in
   * exactly this order. _localFieldCount goes to ViewDataBinding as the number of observable
   * fields the subclass tracks.
   */
  protected FragmentQrTicketListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioImageView aspectRatioImageView, FloatingActionButton buyNewTicket,
      CoordinatorLayout mainActivityCoordinatorLayout, AppBarLayout mainAppbar,
      CollapsingToolbarLayout mainCollapsing, RecyclerView qrTicketList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatioImageView = aspectRatioImageView;
    this.buyNewTicket = buyNewTicket;
    this.mainActivityCoordinatorLayout = mainActivityCoordinatorLayout;
    this.mainAppbar = mainAppbar;
    this.mainCollapsing = mainCollapsing;
    this.qrTicketList = qrTicketList;
  }

  @NonNull
  public static FragmentQrTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component, so both paths inflate the
    // same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentQrTicketListBinding>inflateInternal(inflater, R.layout.fragment_qr_ticket_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQrTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQrTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view belongs to no
    // ViewGroup.
    return ViewDataBinding.<FragmentQrTicketListBinding>inflateInternal(inflater, R.layout.fragment_qr_ticket_list, null, false, component);
  }

  public static FragmentQrTicketListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrTicketListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_qr_ticket_list.
    return (FragmentQrTicketListBinding)bind(component, view, R.layout.fragment_qr_ticket_list);
  }
}
