/*
 * Typed handle for the fragment_trip_info_with_progress_bar layout. It exposes the included scroll
 * content binding as contentLayout and the progressBar view. Short inflate and bind overloads fill
 * in the default binding component and delegate to the overloads that take one. Those overloads
 * inflate the layout or bind an existing view, then cast the result to this type.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentTripInfoWithProgressBarBinding extends ViewDataBinding {
  /**
   * Binding of the included scroll layout, which itself holds the trip-info binding, so the views
   * sit two bindings deep below this one.
   */
  @NonNull
  public final FragmentTripInfoUpdatedScrollBinding contentLayout;

  /**
   * The ProgressBar found by its id in this layout, assigned once in the constructor.
   */
  @NonNull
  public final ProgressBar progressBar;

  protected FragmentTripInfoWithProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentTripInfoUpdatedScrollBinding contentLayout,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentTripInfoWithProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripInfoWithProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root. Root is still used to build
    // the layout params when it is non-null.
    return ViewDataBinding.<FragmentTripInfoWithProgressBarBinding>inflateInternal(inflater, R.layout.fragment_trip_info_with_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripInfoWithProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripInfoWithProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentTripInfoWithProgressBarBinding>inflateInternal(inflater, R.layout.fragment_trip_info_with_progress_bar, null, false, component);
  }

  public static FragmentTripInfoWithProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripInfoWithProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_trip_info_with_progress_bar.
    return (FragmentTripInfoWithProgressBarBinding)bind(component, view, R.layout.fragment_trip_info_with_progress_bar);
  }
}
