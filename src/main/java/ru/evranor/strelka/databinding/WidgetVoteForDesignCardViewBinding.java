/*
 * Binds the vote card layout to typed references for its down and up buttons, and offers static
 * ways to create that binding. Every inflate overload ends in ViewDataBinding.inflateInternal and
 * every bind overload ends in ViewDataBinding.bind, always with the
 * widget_vote_for_design_card_view layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The inflating forms that take no parent use a null root
 * with attachToRoot false.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class WidgetVoteForDesignCardViewBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and final, so it refers to the same button for as long as the
   * binding lives.
   */
  public final AppCompatButton designVoteDownButton;

  public final AppCompatButton designVoteUpButton;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then stores the two
   * buttons, which the subclass has already looked up.
   */
  protected WidgetVoteForDesignCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton designVoteDownButton,
      AppCompatButton designVoteUpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.designVoteDownButton = designVoteDownButton;
    this.designVoteUpButton = designVoteUpButton;
  }

  @NonNull
  public static WidgetVoteForDesignCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // By LayoutInflater rules, the parent only supplies layout parameters when attachToRoot is
    // false, and the new tree is added to it when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.widget_vote_for_design_card_view, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static WidgetVoteForDesignCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetVoteForDesignCardViewBinding>inflateInternal(inflater, R.layout.widget_vote_for_design_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetVoteForDesignCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the inflated view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.widget_vote_for_design_card_view, null, false, component)
   */
  @Deprecated
  @NonNull
  public static WidgetVoteForDesignCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetVoteForDesignCardViewBinding>inflateInternal(inflater, R.layout.widget_vote_for_design_card_view, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static WidgetVoteForDesignCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static WidgetVoteForDesignCardViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (WidgetVoteForDesignCardViewBinding)bind(component, view, R.layout.widget_vote_for_design_card_view);
  }
}
