/*
 * In-app message with a mutable read flag and serializable content in which only the body may be
 * null.
 */
package ru.evranor.strelka.model.objects

import java.io.Serializable

class InAppMessage(
    id: String,
    val time: String,
    var read: Boolean,
    val content: InAppMessageData
) : InAppMessageBase(id) {
    class InAppMessageData(
        val markup: String,
        val preview: String,
        val body: String?
    ) : Serializable
}
