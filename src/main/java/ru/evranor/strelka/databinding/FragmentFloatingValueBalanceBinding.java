/*
 * Exposes four views of the fragment_floating_value_balance layout, three TextViews and a
 * GridView, as final typed fields. It also offers static factories that inflate the layout or
 * attach to an existing view. Overloads without a component argument fetch DataBindingUtil's
 * default component and delegate to the overloads that take one, and those pass
 * R.layout.fragment_floating_value_balance to ViewDataBinding. The constructor only stores the
 * references, so a subclass must find the views before calling it.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentFloatingValueBalanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView addValueTextView;

  @NonNull
  public final GridView grid;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final TextView maxValueTextView;

  /**
   * Parameters are in alphabetical field order, so a subclass must pass addValueTextView, grid,
   * infoTextView and maxValueTextView in that sequence.
   */
  protected FragmentFloatingValueBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addValueTextView,
      GridView grid,
      TextView infoTextView,
      TextView maxValueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addValueTextView = addValueTextView;
    this.grid = grid;
    this.infoTextView = infoTextView;
    this.maxValueTextView = maxValueTextView;
  }

  @NonNull
  public static FragmentFloatingValueBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFloatingValueBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is left
    // unattached.
    return ViewDataBinding.<FragmentFloatingValueBalanceBinding>inflateInternal(inflater, R.layout.fragment_floating_value_balance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFloatingValueBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFloatingValueBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<FragmentFloatingValueBalanceBinding>inflateInternal(inflater, R.layout.fragment_floating_value_balance, null, false, component);
  }

  public static FragmentFloatingValueBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloatingValueBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFloatingValueBalanceBinding)bind(component, view, R.layout.fragment_floating_value_balance);
  }
}
