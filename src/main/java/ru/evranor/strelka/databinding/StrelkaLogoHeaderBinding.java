/*
 * Inflates the strelka_logo_header layout or binds an existing view of it, and returns its
 * binding. The overloads without a component fetch DataBindingUtil's default component and forward
 * to the deprecated overloads, which pass R.layout.strelka_logo_header to ViewDataBinding. No view
 * fields are declared, so the header's views are reached through getRoot().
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

public abstract class StrelkaLogoHeaderBinding extends ViewDataBinding {
  protected StrelkaLogoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static StrelkaLogoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StrelkaLogoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StrelkaLogoHeaderBinding>inflateInternal(inflater, R.layout.strelka_logo_header, root, attachToRoot, component);
  }

  @NonNull
  public static StrelkaLogoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StrelkaLogoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are dropped until the view is added
    // somewhere.
    return ViewDataBinding.<StrelkaLogoHeaderBinding>inflateInternal(inflater, R.layout.strelka_logo_header, null, false, component);
  }

  public static StrelkaLogoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StrelkaLogoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (StrelkaLogoHeaderBinding)bind(component, view, R.layout.strelka_logo_header);
  }
}
