/*
 * Holds typed references to the six views of the operation history card layout and offers static
 * ways to get them: inflate a new view tree, or bind to one already inflated. Every overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.widget_operation_history_card_view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies the views to the constructor, which only stores them.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.evranor.strelka.R;

/**
 * Typed references to the last-operations card: the list, its placeholder, the request prompt and the history button.
 */
public abstract class WidgetOperationHistoryCardViewBinding extends ViewDataBinding {
  @NonNull
  public final Button operationHistoryButton;

  @NonNull
  public final TextView operationHistoryEmptyPlaceholder;

  @NonNull
  public final ProgressBar operationHistoryProgressBar;

  @NonNull
  public final RecyclerView operationHistoryRecyclerView;

  @NonNull
  public final Button operationHistoryRequestButton;

  @NonNull
  public final LinearLayout operationHistoryRequestWrapper;

  /**
   * Views arrive in alphabetical field order.
   */
  protected WidgetOperationHistoryCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button operationHistoryButton, TextView operationHistoryEmptyPlaceholder, ProgressBar operationHistoryProgressBar, RecyclerView operationHistoryRecyclerView, Button operationHistoryRequestButton, LinearLayout operationHistoryRequestWrapper) {
    // _localFieldCount is the number of observable fields the subclass watches; the card's
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.operationHistoryButton = operationHistoryButton;
    this.operationHistoryEmptyPlaceholder = operationHistoryEmptyPlaceholder;
    this.operationHistoryProgressBar = operationHistoryProgressBar;
    this.operationHistoryRecyclerView = operationHistoryRecyclerView;
    this.operationHistoryRequestButton = operationHistoryRequestButton;
    this.operationHistoryRequestWrapper = operationHistoryRequestWrapper;
  }

  @NonNull
  public static WidgetOperationHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers without their own DataBindingComponent get
    // the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetOperationHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetOperationHistoryCardViewBinding>inflateInternal(inflater, R.layout.widget_operation_history_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetOperationHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout parameters on the card's root are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetOperationHistoryCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the card's tree detached; the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<WidgetOperationHistoryCardViewBinding>inflateInternal(inflater, R.layout.widget_operation_history_card_view, null, false, component);
  }

  public static WidgetOperationHistoryCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetOperationHistoryCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is created for view, so the cast matches only when
    // view was inflated from this layout.
    return (WidgetOperationHistoryCardViewBinding)bind(component, view, R.layout.widget_operation_history_card_view);
  }
}
