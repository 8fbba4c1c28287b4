/*
 * Typed handle for the item_bank_card_add layout, exposing the btnAdd Button and the cardAlias
 * EditText. The short inflate and bind overloads fill in the default binding component and
 * delegate to the overloads that take one. Those overloads inflate the layout or bind an existing
 * view, then cast the result to this type.
 */
package ru.evranor.strelka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public abstract class ItemBankCardAddBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText cardAlias;

  /**
   * Parameters are in field-name order, btnAdd before cardAlias, and each view is stored once in a
   * final field.
   */
  protected ItemBankCardAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd,
      EditText cardAlias) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.cardAlias = cardAlias;
  }

  @NonNull
  public static ItemBankCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBankCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_bank_card_add, adds it to root only when attachToRoot is true,
    // and returns its binding.
    return ViewDataBinding.<ItemBankCardAddBinding>inflateInternal(inflater, R.layout.item_bank_card_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBankCardAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBankCardAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemBankCardAddBinding>inflateInternal(inflater, R.layout.item_bank_card_add, null, false, component);
  }

  public static ItemBankCardAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBankCardAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of item_bank_card_add.
    return (ItemBankCardAddBinding)bind(component, view, R.layout.item_bank_card_add);
  }
}
