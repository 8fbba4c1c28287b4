/*
 * Exposes the in-app topic row's two line views, its icon, its title text and the LinearLayout
 * behind the title as public final fields. Static factories inflate item_in_app_topic or bind a
 * view already inflated from it. Each inflate overload routes to ViewDataBinding.inflateInternal
 * and each bind overload routes to ViewDataBinding.bind with that layout id, so the data binding
 * mapper decides which subclass comes back. The root container is not among the fields; only the
 * concrete subclass keeps it.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the item_in_app_topic layout.
 */
public abstract class ItemInAppTopicBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final LinearLayout topicTitleBackground;

  /**
   * Parameters follow the alphabetical order of the field names, not the views' places in the
   * layout.
   */
  protected ItemInAppTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomLine, View topLine, ImageView topicIcon, TextView topicTitle, LinearLayout topicTitleBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.topicIcon = topicIcon;
    this.topicTitle = topicTitle;
    this.topicTitleBackground = topicTitleBackground;
  }

  @NonNull
  public static ItemInAppTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defers to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInAppTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInAppTopicBinding>inflateInternal(inflater, R.layout.item_in_app_topic, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInAppTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInAppTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInAppTopicBinding>inflateInternal(inflater, R.layout.item_in_app_topic, null, false, component);
  }

  public static ItemInAppTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInAppTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the mapper is asked for this exact layout id.
    return (ItemInAppTopicBinding)bind(component, view, R.layout.item_in_app_topic);
  }
}
