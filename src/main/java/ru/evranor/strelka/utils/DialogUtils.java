/*
 * Builds two kinds of dialog: a transparent progress dialog, and an AlertDialog whose title and
 * body come from a custom layout. Each overload of a kind fills in defaults and forwards to the
 * longest one, so the behaviour lives in those two methods. Message strings are first wrapped in a
 * TextView inflated from simple_text. Button backgrounds are set only once the dialog is shown.
 */
package ru.evranor.strelka.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.evranor.strelka.R;

public final class DialogUtils {

    private DialogUtils() {
    }

    /**
     * Defaults to cancelable, so the back key cancels the dialog and fires onCancelListener when
     * one is given.
     */
    public static Dialog getProgressDialog(Context context, DialogInterface.OnCancelListener onCancelListener) {
        return getProgressDialog(context, onCancelListener, true);
    }

    /**
     * Passes a null message, so the text already in the layout's R.id.message stays.
     */
    public static Dialog getProgressDialog(Context context, DialogInterface.OnCancelListener onCancelListener, boolean cancelable) {
        return getProgressDialog(context, onCancelListener, cancelable, null);
    }

    public static Dialog getProgressDialog(Context context, DialogInterface.OnCancelListener onCancelListener, boolean cancelable, String message) {
        Dialog dialogProgress = new Dialog(context, R.style.TransparentDialogTheme);
        if (onCancelListener != null) {
            dialogProgress.setOnCancelListener(onCancelListener);
        }
        // Inflated with no parent; the view is attached when it becomes the dialog's content.
        View dialogView = View.inflate(context, R.layout.progress_dialog, null);
        if (message != null) {
            TextView textMessage = (TextView) dialogView.findViewById(R.id.message);
            textMessage.setText(message);
        }
        dialogProgress.setContentView(dialogView);
        // Outside touches never cancel this dialog. Back presses cancel it only when cancelable is
        // true; otherwise onCancelListener runs only when code calls cancel().
        dialogProgress.setCancelable(cancelable);
        dialogProgress.setCanceledOnTouchOutside(false);
        return dialogProgress;
    }

    /**
     * Passes onlyClose as true, so the dialog gets no buttons at all and the cancel and ok labels
     * go unused; it can be left only through the back key or a dismiss or cancel call.
     */
    public static Dialog getColoredDialog(final Context context, int titleColor, String title, View processingView) {
        return getColoredDialog(context, titleColor, title, processingView, context.getString(R.string.cancel), null, context.getString(R.string.ok), null, true);
    }

    /**
     * The listener goes into the cancel-listener slot, with a null cancel text and a null OK
     * listener. The main method therefore takes its single-button branch: one negative button,
     * labelled with the "ok" string, that runs this listener.
     */
    public static Dialog getColoredDialog(final Context context, int titleColor, String title, View processingView, DialogInterface.OnClickListener onOkButtonClickListener) {
        return getColoredDialog(context, titleColor, title, processingView, null, onOkButtonClickListener, context.getString(R.string.ok), null, false);
    }

    /**
     * Same single OK button as the overload above, with the message wrapped in a TextView as the
     * body.
     */
    public static Dialog getColoredDialog(final Context context, int titleColor, String title, String message, DialogInterface.OnClickListener onOkButtonClickListener) {
        TextView textView = (TextView) View.inflate(context, R.layout.simple_text, null);
        textView.setText(message);
        return getColoredDialog(context, titleColor, title, textView, onOkButtonClickListener);
    }

    /**
     * The title colour comes from R.color.dialog_title_color, and the Cancel button only
     * dismisses. A non-null OK listener gives both buttons; a null one leaves just that dismissing
     * Cancel button.
     */
    public static Dialog getColoredDialog(final Context context, String title, String message, DialogInterface.OnClickListener onOkButtonClickListener) {
        TextView textView = (TextView) View.inflate(context, R.layout.simple_text, null);
        textView.setText(message);
        DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };

        return getColoredDialog(context, context.getResources().getColor(R.color.dialog_title_color), title, textView, dismissListener, onOkButtonClickListener);
    }

    /**
     * Lets callers set both labels. With a null OK listener only the negative button appears,
     * labelled cancelText, or the "ok" string when cancelText is empty.
     */
    public static Dialog getColoredDialog(final Context context, int titleColor, String title, String message, DialogInterface.OnClickListener onCancelButtonClickListener, String cancelText, DialogInterface.OnClickListener onOkButtonListener, String okText) {
        TextView textView = (TextView) View.inflate(context, R.layout.simple_text, null);
        textView.setText(message);
        return getColoredDialog(context, titleColor, title, textView, cancelText, onCancelButtonClickListener, okText, onOkButtonListener, false);
    }

    public static Dialog getColoredDialog(final Context context, int titleColor, String title, String message, DialogInterface.OnClickListener onCancelButtonClickListener, DialogInterface.OnClickListener onOkButtonListener) {
        TextView textView = (TextView) View.inflate(context, R.layout.simple_text, null);
        textView.setText(message);
        return getColoredDialog(context, titleColor, title, textView, onCancelButtonClickListener, onOkButtonListener);
    }

    /**
     * Uses the cancel and ok strings as labels; a null onOkButtonListener leaves only a Cancel
     * button.
     */
    public static Dialog getColoredDialog(final Context context, int titleColor, String title, View processingView, DialogInterface.OnClickListener onCancelButtonClickListener, DialogInterface.OnClickListener onOkButtonListener) {
        return getColoredDialog(context, titleColor, title, processingView, context.getString(R.string.cancel), onCancelButtonClickListener, context.getString(R.string.ok), onOkButtonListener, false);
    }

    /**
     * titleColor is applied as the title text colour. Buttons: onlyClose
     * adds none. A non-null OK listener adds both Cancel and OK. Otherwise only the negative
     * button is added, labelled with the "ok" string when cancelText is null or empty. A button
     * with a null listener still dismisses the dialog when pressed.
     */
    public static Dialog getColoredDialog(final Context context, int titleColor, String title, View processingView, String cancelText, DialogInterface.OnClickListener onCancelButtonClickListener, String okText, DialogInterface.OnClickListener onOkButtonListener, boolean onlyClose) {

        // The builder works in a context wrapped with the Holo dialog theme, and the dialog and
        // its buttons take that theme.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Dialog));
        if (!onlyClose) {
            if (onOkButtonListener != null) {
                builder.setNegativeButton(cancelText, onCancelButtonClickListener);
                builder.setPositiveButton(okText, onOkButtonListener);
            } else {
                if (TextUtils.isEmpty(cancelText)) {
                    builder.setNegativeButton(context.getString(R.string.ok), onCancelButtonClickListener);
                } else {
                    builder.setNegativeButton(cancelText, onCancelButtonClickListener);
                }
            }
        }
        View dialogView = View.inflate(context, R.layout.qustom_dialog_layout, null);
        builder.setView(dialogView);
        FrameLayout panel = (FrameLayout) dialogView.findViewById(R.id.customPanel);
        // processingView must not already have a parent, or addView throws IllegalStateException;
        // a view reused in a second dialog has to be removed from the first.
        panel.addView(processingView);
        TextView textView = dialogView.findViewById(R.id.alertTitle);
        View divider = dialogView.findViewById(R.id.titleDivider);
        textView.setText(title);
        // titleColor is a colour value, not a resource id; the overload without it resolves its
        // resource before passing it on.
        textView.setTextColor(titleColor);
        final AlertDialog dialog = builder.create();

        // The button views exist only after the dialog is shown, so their backgrounds are set here
        // rather than on the builder; this runs on every show.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AlertDialog dialog = (AlertDialog) dialogInterface;
                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                if (negativeButton != null) {
                    negativeButton.setBackgroundResource(R.drawable.btn_dialog_selector);
                }
                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                if (positiveButton != null) {
                    positiveButton.setBackgroundResource(R.drawable.btn_dialog_selector);
                }
                // None of these methods adds a neutral button, but any neutral button found gets
                // the transparent selector rather than the dialog one.
                Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                if (neutralButton != null) {
                    neutralButton.setBackgroundResource(R.drawable.btn_transparent_selector);
                }
            }
        });
        return dialog;

    }
}
