/*
 * Typed handle for the item_bank_card_normal layout. It exposes the cardBackground and
 * cardOverflow ImageViews, the cardMenu ImageButton, and the cardNumber and cardStatus TextViews.
 * Short inflate and bind overloads fill in the default binding component and delegate to the
 * overloads that take one. Those overloads inflate the layout or bind an existing view, then cast
 * the result.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class ItemBankCardNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardBackground;

  @NonNull
  public final ImageButton cardMenu;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView cardOverflow;

  @NonNull
  public final TextView cardStatus;

  /**
   * Parameters come in field-name order and each view is stored in a final field. A subclass must
   * pass the views in exactly this sequence, whatever their slots.
   */
  protected ItemBankCardNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardBackground,
      ImageButton cardMenu,
      TextView cardNumber,
      ImageView cardOverflow,
      TextView cardStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBackground = cardBackground;
    this.cardMenu = cardMenu;
    this.cardNumber = cardNumber;
    this.cardOverflow = cardOverflow;
    this.cardStatus = cardStatus;
  }

  @NonNull
  public static ItemBankCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBankCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_bank_card_normal, adds it to root only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ItemBankCardNormalBinding>inflateInternal(inflater, R.layout.item_bank_card_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankCardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBankCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemBankCardNormalBinding>inflateInternal(inflater, R.layout.item_bank_card_normal, null, false, component);
  }

  public static ItemBankCardNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBankCardNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of item_bank_card_normal.
    return (ItemBankCardNormalBinding)bind(component, view, R.layout.item_bank_card_normal);
  }
}
