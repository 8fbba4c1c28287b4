/*
 * Keeps final typed references to the date, tag and message text views of one log record row.
 * Static factories inflate item_log_journal_record or attach to a view already inflated from it.
 * The non-deprecated overloads add DataBindingUtil's default component and defer to the deprecated
 * ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The
 * layout's root container has no field here.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Typed references to a log record row: date, tag and message.
 */
public abstract class ItemLogJournalRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView logDateTextView;

  @NonNull
  public final TextView logMessageTextView;

  @NonNull
  public final TextView logTagTextView;

  /**
   * Views arrive in alphabetical field order.
   */
  protected ItemLogJournalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logDateTextView, TextView logMessageTextView, TextView logTagTextView) {
    // The local field count is forwarded so ViewDataBinding can size its table of observed fields;
    // the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.logDateTextView = logDateTextView;
    this.logMessageTextView = logMessageTextView;
    this.logTagTextView = logTagTextView;
  }

  @NonNull
  public static ItemLogJournalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogJournalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root during inflation; with false and a non-null
    // root, only root's layout params are applied.
    return ViewDataBinding.<ItemLogJournalRecordBinding>inflateInternal(inflater, R.layout.item_log_journal_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLogJournalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLogJournalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied.
    return ViewDataBinding.<ItemLogJournalRecordBinding>inflateInternal(inflater, R.layout.item_log_journal_record, null, false, component);
  }

  public static ItemLogJournalRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLogJournalRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLogJournalRecordBinding)bind(component, view, R.layout.item_log_journal_record);
  }
}
