/*
 * Holds the single RecyclerView of the log journal layout, assigned once in the constructor, and
 * provides static factories for the binding. The inflate overloads create the layout's views
 * through ViewDataBinding.inflateInternal, while bind adopts a view that is already inflated. Both
 * return the generated subclass that looked up the RecyclerView. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_log_journal layout.
 */
public abstract class FragmentLogJournalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView logJournalRecyclerView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The subclass shown
   * passes 0.
   */
  protected FragmentLogJournalBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView logJournalRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logJournalRecyclerView = logJournalRecyclerView;
  }

  @NonNull
  public static FragmentLogJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated views are added to root. Otherwise root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogJournalBinding>inflateInternal(inflater, R.layout.fragment_log_journal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<FragmentLogJournalBinding>inflateInternal(inflater, R.layout.fragment_log_journal, null, false, component);
  }

  public static FragmentLogJournalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogJournalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from fragment_log_journal.
    return (FragmentLogJournalBinding)bind(component, view, R.layout.fragment_log_journal);
  }
}
