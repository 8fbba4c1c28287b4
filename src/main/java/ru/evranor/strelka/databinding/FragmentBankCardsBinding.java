/*
 * Gives typed access to seven named views of fragment_bank_cards: the app bar and its collapsing
 * toolbar, the card selector, the swipe-refresh container and three card widgets. Each static
 * inflate and bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_bank_cards. When no component is passed, they supply
 * DataBindingUtil.getDefaultComponent(). FragmentBankCardsBindingImpl fills the constructor from
 * mapped view slots and passes the layout root, slot 0, as swipeRefreshLayout. That field is
 * therefore the outermost view of the layout rather than a child found by id.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import ru.evranor.strelka.ui.widgets.bankcards.BankCardsSelector;
import ru.evranor.strelka.ui.widgets.cards.ConfirmedBankCardHistoryCardView;
import ru.evranor.strelka.ui.widgets.cards.DefaultBankCardCardView;
import ru.evranor.strelka.ui.widgets.cards.UnconfirmedBankCardHistoryCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentBankCardsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BankCardsSelector cardSelectorView;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  /**
   * Filled from slot 0, the layout root, so FragmentBankCardsBindingImpl also clears the root's
   * tag through this field.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The three card widgets come from slots 5, 6 and 4 in FragmentBankCardsBindingImpl, in the
   * order declared here.
   */
  @NonNull
  public final DefaultBankCardCardView widgetDefaultCard;

  @NonNull
  public final ConfirmedBankCardHistoryCardView widgetHistoryConfirmed;

  @NonNull
  public final UnconfirmedBankCardHistoryCardView widgetHistoryUnconfirmed;

  /**
   * The parameters follow the field order above, not the slot order of the subclass, which passes
   * slots 1, 3, 2, 0, 5, 6, 4. _localFieldCount is forwarded to ViewDataBinding, and the subclass
   * passes 0.
   */
  protected FragmentBankCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar,
      BankCardsSelector cardSelectorView,
      CollapsingToolbarLayout collapsing,
      SwipeRefreshLayout swipeRefreshLayout,
      DefaultBankCardCardView widgetDefaultCard,
      ConfirmedBankCardHistoryCardView widgetHistoryConfirmed,
      UnconfirmedBankCardHistoryCardView widgetHistoryUnconfirmed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.cardSelectorView = cardSelectorView;
    this.collapsing = collapsing;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.widgetDefaultCard = widgetDefaultCard;
    this.widgetHistoryConfirmed = widgetHistoryConfirmed;
    this.widgetHistoryUnconfirmed = widgetHistoryUnconfirmed;
  }

  @NonNull
  public static FragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankCardsBinding>inflateInternal(inflater, R.layout.fragment_bank_cards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the swipe-refresh root detached until the caller places
    // it.
    return ViewDataBinding.<FragmentBankCardsBinding>inflateInternal(inflater, R.layout.fragment_bank_cards, null, false, component);
  }

  public static FragmentBankCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so the view must have been inflated from
    // fragment_bank_cards.
    return (FragmentBankCardsBinding)bind(component, view, R.layout.fragment_bank_cards);
  }
}
