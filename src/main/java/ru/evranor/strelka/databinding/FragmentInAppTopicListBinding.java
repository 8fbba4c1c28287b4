/*
 * Gives typed access to four views of the fragment_in_app_topic_list layout: a CoordinatorLayout,
 * a SwipeRefreshLayout, a RecyclerView and a fallback TextView. Static factories build the binding
 * by inflating that layout or by binding to a view tree that is already inflated. The overloads
 * without a component argument take DataBindingUtil's default component and forward to the
 * overload that accepts one. That overload hands the layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. A subclass supplies the views through the protected constructor, and
 * each field is final after that.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.evranor.strelka.R;

public abstract class FragmentInAppTopicListBinding extends ViewDataBinding {
  @NonNull
  public final TextView defaultTextView;

  @NonNull
  public final RecyclerView inAppTopicList;

  @NonNull
  public final CoordinatorLayout mainActivityCoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Passes the component, root and number of watched fields up to ViewDataBinding, then keeps the
   * four views as given.
   */
  protected FragmentInAppTopicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView defaultTextView, RecyclerView inAppTopicList,
      CoordinatorLayout mainActivityCoordinatorLayout, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultTextView = defaultTextView;
    this.inAppTopicList = inAppTopicList;
    this.mainActivityCoordinatorLayout = mainActivityCoordinatorLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentInAppTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree becomes a child of root; when false, root is
    // consulted only for layout parameters.
    return ViewDataBinding.<FragmentInAppTopicListBinding>inflateInternal(inflater, R.layout.fragment_in_app_topic_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInAppTopicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent; the caller places getRoot() in its own container.
    return ViewDataBinding.<FragmentInAppTopicListBinding>inflateInternal(inflater, R.layout.fragment_in_app_topic_list, null, false, component);
  }

  public static FragmentInAppTopicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAppTopicListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casting is valid only if the view roots a fragment_in_app_topic_list tree, because the
    // layout id decides which binding is created.
    return (FragmentInAppTopicListBinding)bind(component, view, R.layout.fragment_in_app_topic_list);
  }
}
