/*
 * Each feedback kind supplies the string resource shown when the server returns a blank message.
 */
package ru.evranor.strelka.ui.fragments.Settings.feedback

import ru.evranor.strelka.R

internal enum class FeedbackType {
    FEEDBACK {
        override val defaultMsgId: Int
            get() = R.string.feedback_sent_success_default_msg
    },
    IDEA {
        override val defaultMsgId: Int
            get() = R.string.idea_sent_success_default_msg
    };

    abstract val defaultMsgId: Int
}
