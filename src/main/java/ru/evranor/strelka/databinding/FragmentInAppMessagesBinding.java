/*
 * Gives typed access to the views of the fragment_in_app_messages layout: a ViewPager, a
 * LinearLayout and a title TextView. Static factories create the binding either by inflating that
 * layout or by attaching to a view tree that is already inflated. The overloads without a
 * component argument look up DataBindingUtil's default component and call the overload that takes
 * one. That overload passes the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The view fields are set once, in the protected constructor.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import ru.evranor.strelka.R;

public abstract class FragmentInAppMessagesBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager inAppMessages;

  @NonNull
  public final LinearLayout pointContainerView;

  @NonNull
  public final TextView topicTitle;

  /**
   * Forwards the component, root and count of watched fields to ViewDataBinding, then keeps the
   * views a subclass has already looked up.
   */
  protected FragmentInAppMessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager inAppMessages, LinearLayout pointContainerView, TextView topicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inAppMessages = inAppMessages;
    this.pointContainerView = pointContainerView;
    this.topicTitle = topicTitle;
  }

  @NonNull
  public static FragmentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentInAppMessagesBinding>inflateInternal(inflater, R.layout.fragment_in_app_messages, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInAppMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new root has no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.<FragmentInAppMessagesBinding>inflateInternal(inflater, R.layout.fragment_in_app_messages, null, false, component);
  }

  public static FragmentInAppMessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInAppMessagesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast works only when the view is the root of a fragment_in_app_messages tree, since that
    // layout id selects the binding class.
    return (FragmentInAppMessagesBinding)bind(component, view, R.layout.fragment_in_app_messages);
  }
}
