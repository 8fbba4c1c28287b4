/*
 * Exposes the three agreement TextViews of the partial_offers_list layout and supplies the usual
 * ways to obtain a binding: inflate it, with or without a parent, or bind an existing view. The
 * non-deprecated overloads add DataBindingUtil's default component and delegate to deprecated
 * overloads that accept one explicitly. Those overloads call inflateInternal or bind with
 * R.layout.partial_offers_list. A subclass supplies the views through the protected constructor,
 * and they never change afterwards.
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
import ru.evranor.strelka.R;

/**
 * Abstract so that the subclass, after finding the views in the inflated tree, hands them in
 * through the constructor.
 */
public abstract class PartialOffersListBinding extends ViewDataBinding {
  /**
   * The agreement views are final, so each keeps pointing at the same TextView for the life of the
   * binding.
   */
  @NonNull
  public final TextView licenseAgreementGeneral;

  @NonNull
  public final TextView licenseAgreementNko;

  @NonNull
  public final TextView licenseAgreementPersonaldata;

  /**
   * The views are passed in the order general, NKO, personal data, and
   * PartialOffersListBindingImpl supplies them from slots 1, 2 and 3.
   */
  protected PartialOffersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView licenseAgreementGeneral,
      TextView licenseAgreementNko,
      TextView licenseAgreementPersonaldata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseAgreementGeneral = licenseAgreementGeneral;
    this.licenseAgreementNko = licenseAgreementNko;
    this.licenseAgreementPersonaldata = licenseAgreementPersonaldata;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root or only takes its layout
   * parameters.
   */
  @NonNull
  public static PartialOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartialOffersListBinding>inflateInternal(inflater, R.layout.partial_offers_list, root, attachToRoot, component);
  }

  @NonNull
  public static PartialOffersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PartialOffersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent: null root and false attachToRoot.
    return ViewDataBinding.<PartialOffersListBinding>inflateInternal(inflater, R.layout.partial_offers_list, null, false, component);
  }

  /**
   * Wraps an already inflated partial_offers_list view, using the default component.
   */
  public static PartialOffersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialOffersListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the base bind; a view from another layout would make
    // the cast fail.
    return (PartialOffersListBinding)bind(component, view, R.layout.partial_offers_list);
  }
}
