/*
 * Typed handle for the fragment_trip_info_updated_scroll layout, exposing the nested trip-info
 * binding as tripInfoUpdated. The static inflate and bind methods are the entry points. The short
 * overloads fill in the default binding component and delegate to the overloads that take one.
 * Those overloads either inflate the layout or attach to an already inflated view, then cast the
 * result to this type.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class FragmentTripInfoUpdatedScrollBinding extends ViewDataBinding {
  /**
   * Binding of the included trip-info layout, assigned once by the subclass constructor and never
   * null.
   */
  @NonNull
  public final FragmentTripInfoUpdatedBinding tripInfoUpdated;

  protected FragmentTripInfoUpdatedScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentTripInfoUpdatedBinding tripInfoUpdated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tripInfoUpdated = tripInfoUpdated;
  }

  @NonNull
  public static FragmentTripInfoUpdatedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripInfoUpdatedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<FragmentTripInfoUpdatedScrollBinding>inflateInternal(inflater, R.layout.fragment_trip_info_updated_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTripInfoUpdatedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTripInfoUpdatedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view is inflated detached, so the layout root's XML layout params are
    // not applied.
    return ViewDataBinding.<FragmentTripInfoUpdatedScrollBinding>inflateInternal(inflater, R.layout.fragment_trip_info_updated_scroll, null, false, component);
  }

  public static FragmentTripInfoUpdatedScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTripInfoUpdatedScrollBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view. The cast holds only if view
    // is the root of this layout.
    return (FragmentTripInfoUpdatedScrollBinding)bind(component, view, R.layout.fragment_trip_info_updated_scroll);
  }
}
