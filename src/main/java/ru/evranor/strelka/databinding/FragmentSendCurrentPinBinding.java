/*
 * Holds final references to the eight id-bearing views of the fragment_send_current_pin layout and
 * offers static factories that inflate that layout or build a binding over a view already inflated
 * from it. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_send_current_pin. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass hands the views to the protected
 * constructor, which stores each one once.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;

/**
 * Typed view references of the fragment_send_current_pin layout.
 */
public abstract class FragmentSendCurrentPinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout confirmedCardCodeRestoreModeLayout;

  @NonNull
  public final Button redirectToPortalButton;

  @NonNull
  public final Button sendPinButton;

  @NonNull
  public final RadioButton sendPinChannelEmailRadioButton;

  @NonNull
  public final RadioButton sendPinChannelPhoneRadioButton;

  @NonNull
  public final RadioGroup sendPinChannelRadioGroup;

  @NonNull
  public final Button sharePortalLinkButton;

  @NonNull
  public final LinearLayout unconfirmedCardCodeRestoreModeLayout;

  /**
   * The views arrive as positional arguments, and several share a type: two LinearLayouts, three
   * Buttons and two RadioButtons. A caller that swaps two of them still compiles but wires the
   * wrong view to a field.
   */
  protected FragmentSendCurrentPinBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout confirmedCardCodeRestoreModeLayout, Button redirectToPortalButton, Button sendPinButton, RadioButton sendPinChannelEmailRadioButton, RadioButton sendPinChannelPhoneRadioButton, RadioGroup sendPinChannelRadioGroup, Button sharePortalLinkButton, LinearLayout unconfirmedCardCodeRestoreModeLayout) {
    // The base constructor must run before the fields are set. It receives the binding component,
    // the root view and the number of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmedCardCodeRestoreModeLayout = confirmedCardCodeRestoreModeLayout;
    this.redirectToPortalButton = redirectToPortalButton;
    this.sendPinButton = sendPinButton;
    this.sendPinChannelEmailRadioButton = sendPinChannelEmailRadioButton;
    this.sendPinChannelPhoneRadioButton = sendPinChannelPhoneRadioButton;
    this.sendPinChannelRadioGroup = sendPinChannelRadioGroup;
    this.sharePortalLinkButton = sharePortalLinkButton;
    this.unconfirmedCardCodeRestoreModeLayout = unconfirmedCardCodeRestoreModeLayout;
  }

  @NonNull
  public static FragmentSendCurrentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and attachToRoot decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendCurrentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendCurrentPinBinding>inflateInternal(inflater, R.layout.fragment_send_current_pin, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendCurrentPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendCurrentPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<FragmentSendCurrentPinBinding>inflateInternal(inflater, R.layout.fragment_send_current_pin, null, false, component);
  }

  public static FragmentSendCurrentPinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendCurrentPinBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view inflated from this layout through the shared
    // ViewDataBinding.bind path, then narrows the result to this type.
    return (FragmentSendCurrentPinBinding)bind(component, view, R.layout.fragment_send_current_pin);
  }
}
