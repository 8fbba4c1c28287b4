// Stand-in for com.afollestad.materialdialogs.MaterialDialog (material-dialogs), because the
// served material-dialogs 0.8.6.2 needs the old Android support library (and materialprogressbar)
// at run time, which no registry serves. It is an AppCompat AlertDialog built by the same Builder
// calls: title, content, custom view or list, up to three action buttons with their callbacks.
// As in the original, its views exist once it is built, and a button click dismisses it.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * getView gives the window's decor view, where material-dialogs returns its own root layout. The
 * Builder has no onNeutral single-button callback, so a neutral click reaches only a
 * ButtonCallback.
 */
public class MaterialDialog extends AlertDialog {
    private final Builder mBuilder;
    private View mCustomView;
    private ListView mListView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        mBuilder = builder;
        if (builder.title != null) {
            setTitle(builder.title);
        }
        if (builder.content != null) {
            setMessage(builder.content);
        }
        if (builder.customViewRes != 0) {
            mCustomView = LayoutInflater.from(getContext()).inflate(builder.customViewRes, null);
            if (builder.wrapInScrollView) {
                ScrollView scrollView = new ScrollView(getContext());
                scrollView.addView(mCustomView);
                setView(scrollView);
            } else {
                setView(mCustomView);
            }
        } else if (builder.adapter != null) {
            mListView = new ListView(getContext());
            mListView.setAdapter(builder.adapter);
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                Object item = builder.adapter.getItem(position);
                builder.listCallback.onSelection(this, view, position, item == null ? null : item.toString());
                dismiss();
            });
            setView(mListView);
        }
        addButton(BUTTON_POSITIVE, builder.positiveText, DialogAction.POSITIVE);
        addButton(BUTTON_NEGATIVE, builder.negativeText, DialogAction.NEGATIVE);
        addButton(BUTTON_NEUTRAL, builder.neutralText, DialogAction.NEUTRAL);
        setCancelable(builder.cancelable);
        setOnCancelListener(builder.cancelListener);
        setOnDismissListener(builder.dismissListener);
        create();
        if (builder.positiveColor != null) {
            getButton(BUTTON_POSITIVE).setTextColor(builder.positiveColor);
        }
    }

    private void addButton(int which, CharSequence text, DialogAction action) {
        if (text != null) {
            setButton(which, text, (dialog, w) -> onAction(action));
        }
    }

    private void onAction(DialogAction action) {
        if (mBuilder.callback != null) {
            mBuilder.callback.onAny(this);
            switch (action) {
                case POSITIVE:
                    mBuilder.callback.onPositive(this);
                    break;
                case NEGATIVE:
                    mBuilder.callback.onNegative(this);
                    break;
                case NEUTRAL:
                    mBuilder.callback.onNeutral(this);
                    break;
            }
        }
        SingleButtonCallback callback = action == DialogAction.POSITIVE ? mBuilder.onPositiveCallback
                : action == DialogAction.NEGATIVE ? mBuilder.onNegativeCallback : null;
        if (callback != null) {
            callback.onClick(this, action);
        }
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (WindowManager.BadTokenException e) {
            throw new DialogException("Bad window token, you cannot show a dialog before an Activity is created or after it's hidden.");
        }
    }

    public final Button getActionButton(DialogAction action) {
        switch (action) {
            case NEUTRAL:
                return getButton(BUTTON_NEUTRAL);
            case NEGATIVE:
                return getButton(BUTTON_NEGATIVE);
            default:
                return getButton(BUTTON_POSITIVE);
        }
    }

    /** The dialog's whole view: title, content, custom view or list, and buttons. */
    public final View getView() {
        return getWindow().getDecorView();
    }

    public final TextView getContentView() {
        return findViewById(android.R.id.message);
    }

    public final View getCustomView() {
        return mCustomView;
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    public static class DialogException extends WindowManager.BadTokenException {
        public DialogException(String message) {
            super(message);
        }
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text);
    }

    /** Old-style callbacks: onAny, then the one for the pressed button. */
    public abstract static class ButtonCallback {
        public void onAny(MaterialDialog dialog) {
        }

        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }

        public void onNeutral(MaterialDialog dialog) {
        }
    }

    public static class Builder {
        protected final Context context;
        protected CharSequence title;
        protected CharSequence content;
        protected CharSequence positiveText;
        protected CharSequence negativeText;
        protected CharSequence neutralText;
        protected Integer positiveColor;
        protected int customViewRes;
        protected boolean wrapInScrollView;
        protected ListAdapter adapter;
        protected ListCallback listCallback;
        protected ButtonCallback callback;
        protected SingleButtonCallback onPositiveCallback;
        protected SingleButtonCallback onNegativeCallback;
        protected boolean cancelable = true;
        protected DialogInterface.OnCancelListener cancelListener;
        protected DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            return title(context.getText(titleRes));
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            return positiveText(context.getText(positiveRes));
        }

        public Builder positiveText(CharSequence message) {
            this.positiveText = message;
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            return negativeText(context.getText(negativeRes));
        }

        public Builder negativeText(CharSequence message) {
            this.negativeText = message;
            return this;
        }

        public Builder neutralText(int neutralRes) {
            this.neutralText = context.getText(neutralRes);
            return this;
        }

        public Builder customView(int layoutRes, boolean wrapInScrollView) {
            this.customViewRes = layoutRes;
            this.wrapInScrollView = wrapInScrollView;
            return this;
        }

        public Builder adapter(ListAdapter adapter, ListCallback callback) {
            this.adapter = adapter;
            this.listCallback = callback;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            this.onPositiveCallback = callback;
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            this.onNegativeCallback = callback;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
