/*
 * Exposes the fifteen views of the item_transport_card layout as public final fields, and provides
 * static factories for them. Inflate overloads that lack a component use DataBindingUtil's default
 * component. They forward to deprecated overloads, which inflate R.layout.item_transport_card
 * through ViewDataBinding. The bind pair wraps a view already inflated from that layout. The
 * subclass maps the view tree and passes each view to the constructor by slot.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class ItemTransportCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addInfoLayout;

  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final ImageButton cardMenu;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView cardOverflow;

  @NonNull
  public final TextView cardStatus;

  @NonNull
  public final ImageButton cardStatusIcon;

  @NonNull
  public final TextView fingerprintTextView;

  @NonNull
  public final ImageView nfcIcon;

  @NonNull
  public final LinearLayout scanBarcodeLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View virtualBorder;

  @NonNull
  public final LinearLayout virtualLabel;

  @NonNull
  public final ImageView virtualLabelIcon;

  @NonNull
  public final TextView virtualLabelTxt;

  /**
   * Parameters come in alphabetical field order, not layout order. The subclass picks each one
   * from its own slot of the bindings array. Several arguments share a type, such as the three
   * LinearLayouts or the four ImageViews, so swapping two of them would bind the wrong view with
   * no compile error.
   */
  protected ItemTransportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addInfoLayout, ImageView cardBackground, RelativeLayout cardLayout,
      ImageButton cardMenu, TextView cardNumber, ImageView cardOverflow, TextView cardStatus,
      ImageButton cardStatusIcon, TextView fingerprintTextView, ImageView nfcIcon,
      LinearLayout scanBarcodeLayout, View virtualBorder, LinearLayout virtualLabel,
      ImageView virtualLabelIcon, TextView virtualLabelTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addInfoLayout = addInfoLayout;
    this.cardBackground = cardBackground;
    this.cardLayout = cardLayout;
    this.cardMenu = cardMenu;
    this.cardNumber = cardNumber;
    this.cardOverflow = cardOverflow;
    this.cardStatus = cardStatus;
    this.cardStatusIcon = cardStatusIcon;
    this.fingerprintTextView = fingerprintTextView;
    this.nfcIcon = nfcIcon;
    this.scanBarcodeLayout = scanBarcodeLayout;
    this.virtualBorder = virtualBorder;
    this.virtualLabel = virtualLabel;
    this.virtualLabelIcon = virtualLabelIcon;
    this.virtualLabelTxt = virtualLabelTxt;
  }

  @NonNull
  public static ItemTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is created from R.layout.item_transport_card and then wrapped; attachToRoot decides
    // whether it joins root.
    return ViewDataBinding.<ItemTransportCardBinding>inflateInternal(inflater, R.layout.item_transport_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent and does not attach, so the caller places the returned root view itself.
    return ViewDataBinding.<ItemTransportCardBinding>inflateInternal(inflater, R.layout.item_transport_card, null, false, component);
  }

  public static ItemTransportCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransportCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view whose layout is item_transport_card; any other view makes the cast
    // fail.
    return (ItemTransportCardBinding)bind(component, view, R.layout.item_transport_card);
  }
}
