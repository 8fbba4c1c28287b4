/*
 * Binds fragment_bank_cards, whose root is a SwipeRefreshLayout. mapBindings fills 7 slots, the
 * root in slot 0 plus six id'd views, and the private constructor casts them and hands them to
 * FragmentBankCardsBinding. Unlike the bindings here with a LinearLayout root, this class keeps no
 * separate root field; the inherited swipeRefreshLayout field plays that role. Only a dirty flag
 * is tracked: invalidateAll sets it and executeBindings clears it, because no variables are bound.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

public class FragmentBankCardsBindingImpl extends FragmentBankCardsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 1 to 6, and the root takes slot 0, which is why mapBindings is given
        // 7.
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.collapsing, 2);
        sViewsWithIds.put(R.id.cardSelectorView, 3);
        sViewsWithIds.put(R.id.widgetHistoryUnconfirmed, 4);
        sViewsWithIds.put(R.id.widgetDefaultCard, 5);
        sViewsWithIds.put(R.id.widgetHistoryConfirmed, 6);
    }
    /**
     * Every bit is set at first, 0x1 after the constructor's invalidateAll, and 0 after
     * executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBankCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentBankCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments match the base parameters, so slots arrive in the order 1, 3, 2, 0, 5, 6,
        // 4. If slot 0 were not a SwipeRefreshLayout, the cast would throw.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (ru.evranor.strelka.ui.widgets.bankcards.BankCardsSelector) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (ru.evranor.strelka.ui.widgets.cards.DefaultBankCardCardView) bindings[5]
            , (ru.evranor.strelka.ui.widgets.cards.ConfirmedBankCardHistoryCardView) bindings[6]
            , (ru.evranor.strelka.ui.widgets.cards.UnconfirmedBankCardHistoryCardView) bindings[4]
            );
        // This has to follow super, which is what assigns the inherited field; it clears the
        // root's tag before setRootTag records the root.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while keeping no value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
