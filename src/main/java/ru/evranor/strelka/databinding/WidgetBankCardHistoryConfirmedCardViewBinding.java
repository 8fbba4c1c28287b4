/*
 * Holds typed references to the views of the widget_bank_card_history_confirmed_card_view layout,
 * each set once through the constructor and final afterwards. The four-argument inflate does the
 * work through inflateInternal, and the shorter overloads forward to it or to its null-root twin
 * with DataBindingUtil's default component. The bind pair wraps a view tree that was inflated
 * elsewhere.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class WidgetBankCardHistoryConfirmedCardViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnHistory;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView trips;

  /**
   * Views are taken in alphabetical field order rather than layout slot order, so the Impl
   * subclass must cast each slot to the right parameter; btnHistory comes first here but sits in
   * slot 4.
   */
  protected WidgetBankCardHistoryConfirmedCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHistory,
      TextView emptyView,
      ProgressBar progress,
      RecyclerView trips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHistory = btnHistory;
    this.emptyView = emptyView;
    this.progress = progress;
    this.trips = trips;
  }

  @NonNull
  public static WidgetBankCardHistoryConfirmedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBankCardHistoryConfirmedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot with a non-null root adds the layout to root; false leaves attaching to
    // the caller.
    return ViewDataBinding.<WidgetBankCardHistoryConfirmedCardViewBinding>inflateInternal(inflater, R.layout.widget_bank_card_history_confirmed_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetBankCardHistoryConfirmedCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetBankCardHistoryConfirmedCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false: the returned tree has no parent yet.
    return ViewDataBinding.<WidgetBankCardHistoryConfirmedCardViewBinding>inflateInternal(inflater, R.layout.widget_bank_card_history_confirmed_card_view, null, false, component);
  }

  public static WidgetBankCardHistoryConfirmedCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetBankCardHistoryConfirmedCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetBankCardHistoryConfirmedCardViewBinding)bind(component, view, R.layout.widget_bank_card_history_confirmed_card_view);
  }
}
