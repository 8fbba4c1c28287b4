/*
 * Pairs a feedback text with its kind, defaulting to FEEDBACK.
 */
package ru.evranor.strelka.ui.fragments.Settings.feedback

internal data class FeedbackMsg(
    val msg: String,
    val type: FeedbackType = FeedbackType.FEEDBACK
)
