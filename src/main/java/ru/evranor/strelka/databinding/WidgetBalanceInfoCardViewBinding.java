/*
 * Gives typed access to nine views of widget_balance_info_card_view, either by inflating the
 * layout or by binding an existing view of it. Each inflate or bind overload without a component
 * adds DataBindingUtil's default component and forwards to the deprecated overload, which passes
 * the layout id to ViewDataBinding. The constructor's argument order is not the slot order of
 * WidgetBalanceInfoCardViewBindingImpl's id map. Each argument must therefore be matched to its
 * slot by name, not by position.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to the balance card: amount, fare, discount texts and the top-up and deposit buttons.
 */
public abstract class WidgetBalanceInfoCardViewBinding extends ViewDataBinding {
  @NonNull
  public final Button addFundsButton;

  /**
   * The only layout among the fields; it is taken from slot 1 of the mapped views.
   */
  @NonNull
  public final LinearLayout commonInfoLayout;

  @NonNull
  public final TextView creditsNumTextView;

  @NonNull
  public final TextView currentTripCostTextView;

  @NonNull
  public final ImageView discountDetailsButtonImageView;

  /**
   * Slot 6 in the id map, but passed before discountPeriodTextView, which is slot 5. Both are
   * TextViews, so swapping them would compile and run with the two texts crossed.
   */
  @NonNull
  public final TextView discountNextLevelTextView;

  @NonNull
  public final TextView discountPeriodTextView;

  @NonNull
  public final Button makeDepositButton;

  /**
   * Slot 7, and last in the constructor's argument list, although in the id map makeDepositButton
   * at slot 9 comes last.
   */
  @NonNull
  public final TextView noBalanceTextView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected WidgetBalanceInfoCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addFundsButton, LinearLayout commonInfoLayout, TextView creditsNumTextView, TextView currentTripCostTextView, ImageView discountDetailsButtonImageView, TextView discountNextLevelTextView, TextView discountPeriodTextView, Button makeDepositButton, TextView noBalanceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // addFundsButton comes first because fields are sorted by name, although its slot is 8.
    this.addFundsButton = addFundsButton;
    this.commonInfoLayout = commonInfoLayout;
    this.creditsNumTextView = creditsNumTextView;
    this.currentTripCostTextView = currentTripCostTextView;
    this.discountDetailsButtonImageView = discountDetailsButtonImageView;
    this.discountNextLevelTextView = discountNextLevelTextView;
    this.discountPeriodTextView = discountPeriodTextView;
    this.makeDepositButton = makeDepositButton;
    this.noBalanceTextView = noBalanceTextView;
  }

  @NonNull
  public static WidgetBalanceInfoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBalanceInfoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetBalanceInfoCardViewBinding>inflateInternal(inflater, R.layout.widget_balance_info_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetBalanceInfoCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetBalanceInfoCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the card unattached and without layout parameters from a parent.
    return ViewDataBinding.<WidgetBalanceInfoCardViewBinding>inflateInternal(inflater, R.layout.widget_balance_info_card_view, null, false, component);
  }

  public static WidgetBalanceInfoCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBalanceInfoCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetBalanceInfoCardViewBinding)bind(component, view, R.layout.widget_balance_info_card_view);
  }
}
