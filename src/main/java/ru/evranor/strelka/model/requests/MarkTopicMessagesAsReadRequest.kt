/*
 * A MarkTopicMessagesAsRead request; the one-argument constructor chains to the empty one and then
 * stores the messages, which otherwise stay null.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.InAppMessageBase

class MarkTopicMessagesAsReadRequest : BaseRequest {

    var messages: List<InAppMessageBase>? = null

    constructor() : super("MarkTopicMessagesAsRead")

    constructor(messages: List<InAppMessageBase>) : this() {
        this.messages = messages
    }

}
