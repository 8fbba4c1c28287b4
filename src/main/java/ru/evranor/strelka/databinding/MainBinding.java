/*
 * Gives typed access to the main layout's drawer, toolbar, counter text and two fragment
 * containers, and provides static factories for them. Inflate overloads without a component use
 * DataBindingUtil's default component. They delegate to deprecated overloads, which inflate
 * R.layout.main via ViewDataBinding. The bind pair wraps an existing view of that layout. The
 * subclass fills the drawer field from slot 0, so that field is the layout's root.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import ru.evranor.strelka.R;

public abstract class MainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView navDrawerCount;

  @NonNull
  public final FragmentContainerView navigationDrawer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters are in alphabetical order; container and navigationDrawer are both
   * FragmentContainerView, so swapping them compiles but binds the wrong container.
   */
  protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container, DrawerLayout drawerLayout, TextView navDrawerCount,
      FragmentContainerView navigationDrawer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.navDrawerCount = navDrawerCount;
    this.navigationDrawer = navigationDrawer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the drawer root to root; false leaves attaching to the caller.
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.main, root, attachToRoot, component);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is not yet in any hierarchy.
    return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.main, null, false, component);
  }

  public static MainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from R.layout.main; any other view makes the cast fail.
    return (MainBinding)bind(component, view, R.layout.main);
  }
}
