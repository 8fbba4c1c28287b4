/*
 * Shows a dialog confirming that feedback was sent. The text comes from the server or, if that is
 * blank, from the type's default string. Email addresses in the text become tappable links.
 */
package ru.evranor.strelka.ui.fragments.Settings.feedback

import android.content.Context
import android.text.util.Linkify
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.afollestad.materialdialogs.MaterialDialog

import ru.evranor.strelka.R

/**
 * Returns null and shows nothing when the fragment is not attached to an activity.
 */
internal fun Fragment.showFeedbackSentMsg(msg: FeedbackMsg) =
    this.activity?.let { activity ->
        MaterialDialog.Builder(activity)
            .title(activity.getString(R.string.feedback_sent_title))
            .content(activity.feedbackDisplayMsg(msg))
            .positiveText(R.string.ok)
            .show().contentView?.findViewById<TextView>(R.id.content)
            ?.run {
                Linkify.addLinks(this, Linkify.EMAIL_ADDRESSES)
                linksClickable = true
            }
    }

private fun Context.feedbackDisplayMsg(msg: FeedbackMsg): String {
    // Whitespace-only text counts as blank and falls back to defaultMsgId.
    return msg.msg.takeIf { it.isNotBlank() } ?: getString(msg.type.defaultMsgId)
}
