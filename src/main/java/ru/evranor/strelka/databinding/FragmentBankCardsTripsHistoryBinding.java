/*
 * Exposes three views of fragment_bank_cards_trips_history as final fields: a filter TextView, an
 * empty-state TextView and the trips RecyclerView. The static inflate overloads create the
 * hierarchy through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view
 * through ViewDataBinding.bind, always with R.layout.fragment_bank_cards_trips_history. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 * FragmentBankCardsTripsHistoryBindingImpl supplies the three views from its mapped slots.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentBankCardsTripsHistoryBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the subclass's mapped array, even though it is declared first.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final RecyclerView trips;

  /**
   * Both TextViews share a type, so swapping emptyView and filterText in a call would compile but
   * bind the wrong views.
   */
  protected FragmentBankCardsTripsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView,
      TextView filterText,
      RecyclerView trips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.filterText = filterText;
    this.trips = trips;
  }

  @NonNull
  public static FragmentBankCardsTripsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankCardsTripsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBankCardsTripsHistoryBinding>inflateInternal(inflater, R.layout.fragment_bank_cards_trips_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBankCardsTripsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBankCardsTripsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller has to attach the returned root.
    return ViewDataBinding.<FragmentBankCardsTripsHistoryBinding>inflateInternal(inflater, R.layout.fragment_bank_cards_trips_history, null, false, component);
  }

  public static FragmentBankCardsTripsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBankCardsTripsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view from fragment_bank_cards_trips_history.
    return (FragmentBankCardsTripsHistoryBinding)bind(component, view, R.layout.fragment_bank_cards_trips_history);
  }
}
