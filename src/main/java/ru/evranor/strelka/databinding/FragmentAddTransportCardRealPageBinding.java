/*
 * Exposes seven views of fragment_add_transport_card_real_page: two TextInputEditText fields, a
 * save Button, an ImageView, a TextView and two LinearLayouts. Static inflate overloads create the
 * layout, and bind overloads attach to an existing tree. Each routes to ViewDataBinding with
 * R.layout.fragment_add_transport_card_real_page and returns the subclass registered for that id.
 * The protected constructor stores each view once in a public final field.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import ru.evranor.strelka.R;

public abstract class FragmentAddTransportCardRealPageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addRealCardLayout;

  @NonNull
  public final TextInputEditText cardName;

  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final LinearLayout cardNumberValidationLayout;

  @NonNull
  public final TextView requiredMessage;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ImageView scanBarcodeImageView;

  /**
   * Field order is alphabetical. cardName and cardNumber are both TextInputEditText, and the two
   * LinearLayouts share a type too, so swapping either pair would compile while pointing code at
   * the wrong view.
   */
  protected FragmentAddTransportCardRealPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addRealCardLayout, TextInputEditText cardName,
      TextInputEditText cardNumber, LinearLayout cardNumberValidationLayout,
      TextView requiredMessage, Button saveButton, ImageView scanBarcodeImageView) {
    // Called before any assignment so the superclass already holds the root view when the fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.addRealCardLayout = addRealCardLayout;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardNumberValidationLayout = cardNumberValidationLayout;
    this.requiredMessage = requiredMessage;
    this.saveButton = saveButton;
    this.scanBarcodeImageView = scanBarcodeImageView;
  }

  @NonNull
  public static FragmentAddTransportCardRealPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component with a caller-chosen parent; when attached, the binding still covers the
    // page's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTransportCardRealPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the component untouched; inflateInternal inflates the page layout and builds its
    // registered binding.
    return ViewDataBinding.<FragmentAddTransportCardRealPageBinding>inflateInternal(inflater, R.layout.fragment_add_transport_card_real_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddTransportCardRealPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation with the default component, via the overload that passes null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddTransportCardRealPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the root has no parent layout parameters and is not attached anywhere.
    return ViewDataBinding.<FragmentAddTransportCardRealPageBinding>inflateInternal(inflater, R.layout.fragment_add_transport_card_real_page, null, false, component);
  }

  public static FragmentAddTransportCardRealPageBinding bind(@NonNull View view) {
    // Default component; the view must be a tree inflated from this page layout for the lookup by
    // its layout id to yield this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddTransportCardRealPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The generic ViewDataBinding.bind chooses the class from the layout id, and the result is
    // cast back here.
    return (FragmentAddTransportCardRealPageBinding)bind(component, view, R.layout.fragment_add_transport_card_real_page);
  }
}
