/*
 * Holds typed references to five views of the dialog_card_info layout: three
 * DialogCaptionValueView widgets and two text views. Static factories either inflate that layout
 * or attach to a view inflated from it. Those without a component argument take DataBindingUtil's
 * default component and forward to the deprecated overloads. The deprecated overloads give
 * R.layout.dialog_card_info to the ViewDataBinding helpers, which create the concrete subclass
 * that fills these final fields.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.ui.widgets.DialogCaptionValueView;

import ru.evranor.strelka.R;

public abstract class DialogCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final DialogCaptionValueView currentDiscount;

  @NonNull
  public final DialogCaptionValueView discountPeriod;

  @NonNull
  public final TextView faresTableLink;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final DialogCaptionValueView nextLevelTripsCounter;

  /**
   * Arguments must follow field order. Three of them share the DialogCaptionValueView type, so a
   * swapped pair would still compile but would put the wrong widget in each field.
   */
  protected DialogCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogCaptionValueView currentDiscount, DialogCaptionValueView discountPeriod, TextView faresTableLink, TextView infoLabel, DialogCaptionValueView nextLevelTripsCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentDiscount = currentDiscount;
    this.discountPeriod = discountPeriod;
    this.faresTableLink = faresTableLink;
    this.infoLabel = infoLabel;
    this.nextLevelTripsCounter = nextLevelTripsCounter;
  }

  /**
   * root lends layout params to the inflated view and receives it as a child only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCardInfoBinding>inflateInternal(inflater, R.layout.dialog_card_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DialogCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCardInfoBinding>inflateInternal(inflater, R.layout.dialog_card_info, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating one; the view is expected to be the root of
   * dialog_card_info.
   */
  public static DialogCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library chooses the binding type from the layout id passed here.
    return (DialogCardInfoBinding)bind(component, view, R.layout.dialog_card_info);
  }
}
