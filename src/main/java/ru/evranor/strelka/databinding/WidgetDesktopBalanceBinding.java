/*
 * Exposes typed references to the thirteen views with ids in the widget_desktop_balance layout,
 * each stored once by the constructor. The inflate overloads build the layout through
 * inflateInternal, and the bind overloads wrap an already inflated tree through the parent's bind.
 * Overloads without a component fall back to DataBindingUtil's default component.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the widget_desktop_balance layout.
 */
public abstract class WidgetDesktopBalanceBinding extends ViewDataBinding {
  /**
   * Many fields share the TextView type, so swapping two such constructor arguments still
   * compiles; each field is only as right as the argument order.
   */
  @NonNull
  public final TextView currentTransportCardBalance;

  @NonNull
  public final TextView currentTransportCardDiscount;

  @NonNull
  public final TextView currentTransportCardDiscountPeriod;

  @NonNull
  public final ImageView currentTransportCardImage;

  @NonNull
  public final TextView currentTransportCardNumber;

  @NonNull
  public final TextView currentTransportCardNumber2;

  @NonNull
  public final TextView lastUpdateTimeTextView;

  /**
   * A LinearLayout, like widgetErrorView; both are containers rather than leaf views.
   */
  @NonNull
  public final LinearLayout mainWidgetArea;

  @NonNull
  public final Button refillButton;

  @NonNull
  public final Button refreshButton;

  /**
   * The only ProgressBar here; it comes from slot 9.
   */
  @NonNull
  public final ProgressBar refreshProgressBar;

  @NonNull
  public final TextView widgetErrorText;

  @NonNull
  public final LinearLayout widgetErrorView;

  /**
   * Takes the thirteen views in alphabetical field order, not layout slot order; for example,
   * currentTransportCardNumber2 is the sixth argument but comes from slot 12, and widgetErrorView,
   * the last argument, comes from slot 11.
   */
  protected WidgetDesktopBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView currentTransportCardBalance, TextView currentTransportCardDiscount, TextView currentTransportCardDiscountPeriod, ImageView currentTransportCardImage, TextView currentTransportCardNumber, TextView currentTransportCardNumber2, TextView lastUpdateTimeTextView, LinearLayout mainWidgetArea, Button refillButton, Button refreshButton, ProgressBar refreshProgressBar, TextView widgetErrorText, LinearLayout widgetErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTransportCardBalance = currentTransportCardBalance;
    this.currentTransportCardDiscount = currentTransportCardDiscount;
    this.currentTransportCardDiscountPeriod = currentTransportCardDiscountPeriod;
    this.currentTransportCardImage = currentTransportCardImage;
    this.currentTransportCardNumber = currentTransportCardNumber;
    this.currentTransportCardNumber2 = currentTransportCardNumber2;
    this.lastUpdateTimeTextView = lastUpdateTimeTextView;
    this.mainWidgetArea = mainWidgetArea;
    this.refillButton = refillButton;
    this.refreshButton = refreshButton;
    this.refreshProgressBar = refreshProgressBar;
    this.widgetErrorText = widgetErrorText;
    this.widgetErrorView = widgetErrorView;
  }

  @NonNull
  public static WidgetDesktopBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDesktopBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot with a non-null root adds the layout to root; with false the caller
    // attaches it and root only supplies layout parameters.
    return ViewDataBinding.<WidgetDesktopBalanceBinding>inflateInternal(inflater, R.layout.widget_desktop_balance, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetDesktopBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDesktopBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the returned tree has no parent until the caller adds it.
    return ViewDataBinding.<WidgetDesktopBalanceBinding>inflateInternal(inflater, R.layout.widget_desktop_balance, null, false, component);
  }

  public static WidgetDesktopBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDesktopBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The parent's bind returns a ViewDataBinding, so the result is cast to this class.
    return (WidgetDesktopBalanceBinding)bind(component, view, R.layout.widget_desktop_balance);
  }
}
