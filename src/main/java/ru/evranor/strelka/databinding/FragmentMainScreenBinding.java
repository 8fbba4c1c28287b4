/*
 * Gives the main screen fragment eleven non-null fields, one per view with an id, covering
 * platform widgets as well as the app's own card views, selector and refresh container. The
 * generated subclass looks the views up once and passes them to the protected constructor, which
 * only stores them; no field is reassigned later. Callers get an instance from the static inflate
 * methods, which create R.layout.fragment_main_screen, or from bind, which attaches to a tree
 * already built from that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.evranor.strelka.R;
import ru.evranor.strelka.ui.widgets.cards.BalanceInfoCardView;
import ru.evranor.strelka.ui.widgets.cards.SetupAppForNfcCardView;
import ru.evranor.strelka.ui.widgets.cards.TurnOnNfcCardView;
import ru.evranor.strelka.ui.widgets.selector.CardSelector;

/**
 * Typed references to the main screen: the app bar with the card selector, the status line of a virtual card and the cards below it.
 */
public abstract class FragmentMainScreenBinding extends ViewDataBinding {
  /**
   * A material AppBarLayout, which the subclass takes from slot 1.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BalanceInfoCardView balanceInfoCardView;

  /**
   * The app's own CardSelector type, which the subclass reads from slot 2.
   */
  @NonNull
  public final CardSelector cardSelectorView;

  @NonNull
  public final LinearLayout cardsListLinearLayout;

  @NonNull
  public final LinearLayout defaultVirtualCardLayout;

  @NonNull
  public final ImageView defaultVirtualCardNfcStatus;

  @NonNull
  public final TextView defaultVirtualCardTextView;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View scrollBugPlaceholder;

  @NonNull
  public final SetupAppForNfcCardView setupAppForNfcCardView;

  /**
   * Nothing in this binding sets listeners or the refreshing state on it; callers do.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TurnOnNfcCardView turnOnNfcCardView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentMainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, BalanceInfoCardView balanceInfoCardView, CardSelector cardSelectorView, LinearLayout cardsListLinearLayout, LinearLayout defaultVirtualCardLayout, ImageView defaultVirtualCardNfcStatus, TextView defaultVirtualCardTextView, View scrollBugPlaceholder, SetupAppForNfcCardView setupAppForNfcCardView, SwipeRefreshLayout swipeRefreshLayout, TurnOnNfcCardView turnOnNfcCardView) {
    // _localFieldCount goes to ViewDataBinding unchanged. The subclass passes 0 because it tracks
    // no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.balanceInfoCardView = balanceInfoCardView;
    this.cardSelectorView = cardSelectorView;
    this.cardsListLinearLayout = cardsListLinearLayout;
    this.defaultVirtualCardLayout = defaultVirtualCardLayout;
    this.defaultVirtualCardNfcStatus = defaultVirtualCardNfcStatus;
    this.defaultVirtualCardTextView = defaultVirtualCardTextView;
    this.scrollBugPlaceholder = scrollBugPlaceholder;
    this.setupAppForNfcCardView = setupAppForNfcCardView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.turnOnNfcCardView = turnOnNfcCardView;
  }

  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only tells the compiler what inflateInternal returns for this layout id.
    return ViewDataBinding.<FragmentMainScreenBinding>inflateInternal(inflater, R.layout.fragment_main_screen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the root's layout parameters have no container to apply to until the caller
    // adds the view.
    return ViewDataBinding.<FragmentMainScreenBinding>inflateInternal(inflater, R.layout.fragment_main_screen, null, false, component);
  }

  public static FragmentMainScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_main_screen.
    return (FragmentMainScreenBinding)bind(component, view, R.layout.fragment_main_screen);
  }
}
