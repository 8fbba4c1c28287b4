/*
 * Supplies the cells of a keypad grid from an array of key labels, where up to three configurable
 * positions are drawn as special keys instead of their labels: backspace (9 by default), a forward
 * key (11 by default) and an optional empty cell. getItemViewType maps each position to one of
 * four kinds, getView inflates the layout for that kind, and the is...Item helpers answer the same
 * question for callers. Labels at regular positions can be overridden per position through
 * setCustomItemViewValues, which takes effect only for views inflated afterwards.
 */
package ru.evranor.strelka.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.HashMap;

import ru.evranor.strelka.R;

public class KeyboardAdapter extends ArrayAdapter<String> {

    private Integer backspacePosition = 9;
    private Integer okPosition = 11;
    /**
     * null turns the empty cell off; any of the three special positions can be set to null the
     * same way, since each check in getItemViewType tests for null before comparing.
     */
    private Integer emptyPosition = null;
    private HashMap<Integer, String> customItemViewValues = new HashMap<>();

    public KeyboardAdapter(Context context, String[] values) {
        // getView is fully overridden and never calls super, so the -1 layout resource passed here
        // is not used by it.
        super(context, -1, values);
    }

    public Integer getBackspacePosition() {
        return backspacePosition;
    }

    public Integer getOkPosition() {
        return okPosition;
    }

    public Integer getEmptyPosition() {
        return emptyPosition;
    }

    public void setBackspacePosition(Integer backspacePosition) {
        this.backspacePosition = backspacePosition;
    }

    public void setOkPosition(Integer okPosition) {
        this.okPosition = okPosition;
    }

    public void setEmptyPosition(Integer emptyPosition) {
        this.emptyPosition = emptyPosition;
    }

    public void setCustomItemViewValues(int position, String value) {
        customItemViewValues.put(position ,value);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The kind is the ordinal returned by getItemViewType; with the defaults, position 9 gives
        // ordinal 1, which is BACKSPACE.
        Type type = Type.values()[getItemViewType(position)];

        if (type == Type.REGULAR) {
            convertView = createRegularItem(position ,convertView);
        } else if (type == Type.BACKSPACE) {
            convertView = createBackSpaceItem(convertView);
        } else if (type == Type.ADD) {
            convertView = createAddItem(convertView);
        } else if (type == Type.EMPTY) {
            convertView = createEmptyItem(convertView);
        }

        return convertView;
    }

    private View createAddItem(View convertView) {
        return convertView == null ? View.inflate(getContext(), R.layout.widget_key_forward, null) : convertView;
    }

    private View createEmptyItem(View convertView) {
        return convertView == null ? View.inflate(getContext(), R.layout.widget_empty, null) : convertView;
    }

    private View createBackSpaceItem(View convertView) {
        return convertView == null ? View.inflate(getContext(), R.layout.widget_key_backspace, null) : convertView;
    }

    private View createRegularItem(int position, View convertView) {
        // The label is chosen only when a new view is inflated; a passed-in convertView is
        // returned as it is.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.widget_key, null);

            // A custom value wins over the array item, e.g. after setCustomItemViewValues(10, "0")
            // position 10 shows "0" whatever the array holds there.
            String value = customItemViewValues.containsKey(position) ?
                    customItemViewValues.get(position) : getItem(position);

            ((TextView) convertView.findViewById(R.id.title)).setText(value);
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Four, one per Type constant, so the list keeps a separate recycle pool for each kind and
        // a digit cell is never handed a backspace view.
        return Type.values().length;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run backspace, then ok, then empty, so when two positions are equal the earlier
        // check wins: setOkPosition(9) with backspace still at 9 yields BACKSPACE.
        Type type = Type.REGULAR;
        if (backspacePosition != null && position == backspacePosition) {
            type = Type.BACKSPACE;
        } else if (okPosition != null && position == okPosition) {
            type = Type.ADD;
        } else if (emptyPosition != null && position == emptyPosition) {
            type = Type.EMPTY;
        }
        return type.ordinal();
    }

    /**
     * The helpers reuse getItemViewType, so a tapped position is classified exactly as getView
     * drew it.
     */
    public boolean isRegularItem(int position) {
        return getItemViewType(position) == Type.REGULAR.ordinal();
    }

    public boolean isAddItem(int position) {
        return getItemViewType(position) == Type.ADD.ordinal();
    }

    public boolean isBackspaceItem(int position) {
        return getItemViewType(position) == Type.BACKSPACE.ordinal();
    }

    public boolean isEmptyItem(int position) {
        return getItemViewType(position) == Type.EMPTY.ordinal();
    }

    /**
     * View types are the ordinals of these constants, in the range 0 to 3 that getViewTypeCount
     * reports.
     */
    private enum Type {
        REGULAR, BACKSPACE, ADD, EMPTY
    }
}
