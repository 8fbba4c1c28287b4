/*
 * Connects the fragment_card_service view tree to its typed binding. The public constructor has
 * mapBindings walk the inflated views into 29 slots keyed by sViewsWithIds. The private
 * constructor then casts each slot to its widget type and hands it to the superclass. With no
 * variables or observable fields, the binding cycle is minimal: invalidateAll sets one dirty bit
 * and requests a rebind, executeBindings only clears the flags, and hasPendingBindings reports
 * whether that clear has happened yet. Those three methods touch mDirtyFlags only while holding
 * the lock on this.
 */
package ru.evranor.strelka.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ru.evranor.strelka.R;

/**
 * Concrete binding for fragment_card_service. It binds no variables.
 */
public class FragmentCardServiceBindingImpl extends FragmentCardServiceBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root
        // ScrollView, so the 28 ids take slots 1 to 28.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operationFeatureLayout, 1);
        sViewsWithIds.put(R.id.autoTopUpSettingsButton, 2);
        sViewsWithIds.put(R.id.autoTopUpSettingsStatus, 3);
        sViewsWithIds.put(R.id.autoTopUpItemSubtitle, 4);
        sViewsWithIds.put(R.id.temporarilyBlockedButton, 5);
        sViewsWithIds.put(R.id.temporarilyBlockedStatus, 6);
        sViewsWithIds.put(R.id.temporarilyBlockedItemSubtitle, 7);
        sViewsWithIds.put(R.id.identificationButton, 8);
        sViewsWithIds.put(R.id.identificationStatus, 9);
        sViewsWithIds.put(R.id.moneyTransferLayout, 10);
        sViewsWithIds.put(R.id.moneyTransferButton, 11);
        sViewsWithIds.put(R.id.moneyTransferStatus, 12);
        sViewsWithIds.put(R.id.moneyRefundButton, 13);
        sViewsWithIds.put(R.id.moneyRefundStatus, 14);
        sViewsWithIds.put(R.id.depositReturnButton, 15);
        sViewsWithIds.put(R.id.depositReturnStatus, 16);
        sViewsWithIds.put(R.id.sendCurrentPinButton, 17);
        sViewsWithIds.put(R.id.sendTransportCardHistoryButton, 18);
        sViewsWithIds.put(R.id.notificationFeaturesLayout, 19);
        sViewsWithIds.put(R.id.smsNotificationSettingsButton, 20);
        sViewsWithIds.put(R.id.smsNotificationSettingsStatus, 21);
        sViewsWithIds.put(R.id.smsServiceItemSubtitle, 22);
        sViewsWithIds.put(R.id.pushNotificationSettingsButton, 23);
        sViewsWithIds.put(R.id.pushNotificationSettingsStatus, 24);
        sViewsWithIds.put(R.id.pushServiceItemSubtitle, 25);
        sViewsWithIds.put(R.id.emailNotificationSettingsButton, 26);
        sViewsWithIds.put(R.id.emailNotificationSettingsStatus, 27);
        sViewsWithIds.put(R.id.emailServiceItemSubtitle, 28);
    }

    /**
     * All bits set, so the binding counts as dirty from the moment it exists; the constructor's
     * invalidateAll then narrows this to 0x1, the only flag this class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentCardServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count: the root at 0 plus the 28 ids in sViewsWithIds, the highest of
        // which is 28 for emailServiceItemSubtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentCardServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable fields to track. Slots are chosen by
        // the numbers in sViewsWithIds, so bindings[4], the autoTopUpItemSubtitle slot, is passed
        // first. A view whose type in the layout differs from its cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root view's plain tag now that the view sits in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after every field is assigned; it marks the binding dirty and schedules the first
        // pass, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is needed, because there are no variables whose changes would need
                // bits of their own.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a binding pass, which ends in executeBindings clearing
        // the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero from construction, or after any invalidateAll, until executeBindings resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Neither argument is read; every call reports true and changes nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views, so the pass only marks the binding clean, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
