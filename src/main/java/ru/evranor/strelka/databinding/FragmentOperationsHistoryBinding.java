/*
 * Gives a fragment typed references to the views of the fragment_operations_history layout without
 * searching the tree by id. The inflate overloads create the tree and its binding together, and
 * the bind overloads attach a binding to a tree that already exists. Both paths go through
 * ViewDataBinding helpers that produce the concrete subclass, which then fills the three final
 * fields once.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to the operations history: the filter line, the list and the empty-list text.
 */
public abstract class FragmentOperationsHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView noOperationsText;

  @NonNull
  public final TextView operationsFilterText;

  @NonNull
  public final ListView operationsHistoryListView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentOperationsHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noOperationsText, TextView operationsFilterText, ListView operationsHistoryListView) {
    // Stores the root view and the component in the superclass before the view fields are
    // assigned; the subclass passes a local field count of 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.noOperationsText = noOperationsText;
    this.operationsFilterText = operationsFilterText;
    this.operationsHistoryListView = operationsHistoryListView;
  }

  @NonNull
  public static FragmentOperationsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component last stored with DataBindingUtil.setDefaultComponent, or null if none was
    // stored.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOperationsHistoryBinding>inflateInternal(inflater, R.layout.fragment_operations_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOperationsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOperationsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller gets a detached tree without layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentOperationsHistoryBinding>inflateInternal(inflater, R.layout.fragment_operations_history, null, false, component);
  }

  public static FragmentOperationsHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOperationsHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOperationsHistoryBinding)bind(component, view, R.layout.fragment_operations_history);
  }
}
