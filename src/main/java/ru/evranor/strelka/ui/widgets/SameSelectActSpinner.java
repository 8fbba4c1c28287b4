/*
 * Spinner that notifies its item-selected listener even when the chosen position is already
 * selected, which the stock Spinner does not report. Both setSelection overloads note whether the
 * position matches the current one, delegate to the superclass, then call the listener themselves
 * in that case.
 */
package ru.evranor.strelka.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SameSelectActSpinner extends Spinner {

    public SameSelectActSpinner(Context context) {
        super(context);
    }

    public SameSelectActSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SameSelectActSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        // Must be computed before super.setSelection, because afterwards the position always
        // equals the current one.
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        // Only a repeat selection is dispatched here; a real change is already reported by
        // Spinner, so this avoids a double call.
        if (sameSelected && this.getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected && this.getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
