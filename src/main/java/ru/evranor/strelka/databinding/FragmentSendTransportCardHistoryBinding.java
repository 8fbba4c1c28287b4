/*
 * Holds final references to the seven id-bearing views of the fragment_send_transport_card_history
 * layout and exposes static factories that inflate the layout or bind an existing view of it. Each
 * factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_send_transport_card_history. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import ru.evranor.strelka.R;
import ru.evranor.strelka.ui.widgets.DateSelector;

/**
 * Typed view references of the fragment_send_transport_card_history layout.
 */
public abstract class FragmentSendTransportCardHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button buildReport;

  @NonNull
  public final EditText emailToSendReport;

  @NonNull
  public final Spinner fileFormat;

  /**
   * A DateSelector is a widget type from this application, not a platform view.
   */
  @NonNull
  public final DateSelector filterDateFromSelector;

  @NonNull
  public final DateSelector filterDateToSelector;

  @NonNull
  public final CheckBox includeTopUpInfo;

  @NonNull
  public final CheckBox includeTripInfo;

  /**
   * The arguments are positional and include two DateSelectors and two CheckBoxes of the same
   * type. Passing them in the wrong order compiles but swaps the date bounds or the two
   * checkboxes.
   */
  protected FragmentSendTransportCardHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, Button buildReport, EditText emailToSendReport, Spinner fileFormat, DateSelector filterDateFromSelector, DateSelector filterDateToSelector, CheckBox includeTopUpInfo, CheckBox includeTripInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buildReport = buildReport;
    this.emailToSendReport = emailToSendReport;
    this.fileFormat = fileFormat;
    this.filterDateFromSelector = filterDateFromSelector;
    this.filterDateToSelector = filterDateToSelector;
    this.includeTopUpInfo = includeTopUpInfo;
    this.includeTripInfo = includeTripInfo;
  }

  @NonNull
  public static FragmentSendTransportCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout parameters, and attachToRoot decides whether the
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendTransportCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSendTransportCardHistoryBinding>inflateInternal(inflater, R.layout.fragment_send_transport_card_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendTransportCardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendTransportCardHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return ViewDataBinding.<FragmentSendTransportCardHistoryBinding>inflateInternal(inflater, R.layout.fragment_send_transport_card_history, null, false, component);
  }

  public static FragmentSendTransportCardHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendTransportCardHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view inflated from this layout and narrows the result to this
    // type.
    return (FragmentSendTransportCardHistoryBinding)bind(component, view, R.layout.fragment_send_transport_card_history);
  }
}
