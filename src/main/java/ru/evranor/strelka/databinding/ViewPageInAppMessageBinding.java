/*
 * Inflates view_page_in_app_message or binds an existing view of it, exposing the WebView as
 * inAppMessageBody. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads, which hand R.layout.view_page_in_app_message to ViewDataBinding.
 * ViewPageInAppMessageBindingImpl takes the WebView from slot 1 of the mapped views and passes it
 * to the constructor, so the field stays fixed for the binding's lifetime.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the view_page_in_app_message layout.
 */
public abstract class ViewPageInAppMessageBinding extends ViewDataBinding {
  /**
   * Looked up by the id inAppMessageBody; the layout's root is a separate FrameLayout held by
   * ViewPageInAppMessageBindingImpl.
   */
  @NonNull
  public final WebView inAppMessageBody;

  protected ViewPageInAppMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView inAppMessageBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inAppMessageBody = inAppMessageBody;
  }

  @NonNull
  public static ViewPageInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPageInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated FrameLayout to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ViewPageInAppMessageBinding>inflateInternal(inflater, R.layout.view_page_in_app_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPageInAppMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPageInAppMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPageInAppMessageBinding>inflateInternal(inflater, R.layout.view_page_in_app_message, null, false, component);
  }

  public static ViewPageInAppMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPageInAppMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Only views from view_page_in_app_message give this binding type.
    return (ViewPageInAppMessageBinding)bind(component, view, R.layout.view_page_in_app_message);
  }
}
