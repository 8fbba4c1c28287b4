package ru.evranor.strelka.model.requests

import java.io.Serializable

import ru.evranor.strelka.model.objects.Attachments

/**
 * The message a feedback request carries; attachments starts empty.
 */
class FeedbackSection : Serializable {
    var type: String? = null
    var subject: String? = null
    var body: String? = null
    var email: String? = null
    val attachments: MutableList<Attachments> = ArrayList()
}
