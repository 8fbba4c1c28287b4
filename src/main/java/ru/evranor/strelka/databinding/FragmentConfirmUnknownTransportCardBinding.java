/*
 * Holds the two TextViews of fragment_confirm_unknown_transport_card as final fields. It also
 * provides static factories that inflate that layout or bind an existing view of it. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * variants. Those call ViewDataBinding.inflateInternal or bind with this layout's id and type the
 * result as this class.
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
 * Typed references to the unknown-form confirmation: the why-confirm link and its details.
 */
public abstract class FragmentConfirmUnknownTransportCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView whyConfirmHyperlink;

  @NonNull
  public final TextView whyConfirmHyperlinkDetails;

  /**
   * Views arrive in alphabetical field order.
   */
  protected FragmentConfirmUnknownTransportCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView whyConfirmHyperlink, TextView whyConfirmHyperlinkDetails) {
    // _localFieldCount is the observable-field count for the base class; the arguments after it
    // are stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.whyConfirmHyperlink = whyConfirmHyperlink;
    this.whyConfirmHyperlinkDetails = whyConfirmHyperlinkDetails;
  }

  @NonNull
  public static FragmentConfirmUnknownTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmUnknownTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_confirm_unknown_transport_card against root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentConfirmUnknownTransportCardBinding>inflateInternal(inflater, R.layout.fragment_confirm_unknown_transport_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConfirmUnknownTransportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConfirmUnknownTransportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is not yet part of any hierarchy.
    return ViewDataBinding.<FragmentConfirmUnknownTransportCardBinding>inflateInternal(inflater, R.layout.fragment_confirm_unknown_transport_card, null, false, component);
  }

  public static FragmentConfirmUnknownTransportCardBinding bind(@NonNull View view) {
    // Forwards with the same default component used by the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConfirmUnknownTransportCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view being the root of fragment_confirm_unknown_transport_card,
    // whose layout id is what selects this binding class.
    return (FragmentConfirmUnknownTransportCardBinding)bind(component, view, R.layout.fragment_confirm_unknown_transport_card);
  }
}
