/*
 * Holds typed references to the four text views of the dialog_accept_offers layout, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * factories without a component argument fetch DataBindingUtil's default component and forward it
 * to the deprecated overloads. Those overloads hand R.layout.dialog_accept_offers to the
 * ViewDataBinding helpers, which create the concrete subclass that fills the fields. The fields
 * are final and set once in the constructor, so a binding keeps pointing at the views it was built
 * with.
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

public abstract class DialogAcceptOffersBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView licenseAgreementGeneral;

  @NonNull
  public final TextView licenseAgreementNko;

  @NonNull
  public final TextView licenseAgreementPersonaldata;

  /**
   * Views arrive in field declaration order. All four are TextViews, so a subclass that swapped
   * two arguments would still compile but would put each view in the wrong field.
   */
  protected DialogAcceptOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, TextView licenseAgreementGeneral, TextView licenseAgreementNko, TextView licenseAgreementPersonaldata) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.licenseAgreementGeneral = licenseAgreementGeneral;
    this.licenseAgreementNko = licenseAgreementNko;
    this.licenseAgreementPersonaldata = licenseAgreementPersonaldata;
  }

  /**
   * root supplies layout params to the inflated view. It becomes the parent only when attachToRoot
   * is true; with a null root the view comes back unattached.
   */
  @NonNull
  public static DialogAcceptOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAcceptOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAcceptOffersBinding>inflateInternal(inflater, R.layout.dialog_accept_offers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static DialogAcceptOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAcceptOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAcceptOffersBinding>inflateInternal(inflater, R.layout.dialog_accept_offers, null, false, component);
  }

  /**
   * Attaches to a view already inflated from dialog_accept_offers instead of inflating a new one.
   */
  public static DialogAcceptOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAcceptOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the library picks the binding type from the layout id passed here.
    return (DialogAcceptOffersBinding)bind(component, view, R.layout.dialog_accept_offers);
  }
}
