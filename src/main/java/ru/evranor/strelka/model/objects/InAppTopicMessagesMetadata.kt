/*
 * Holds total and unread message counts nested under a messages object.
 */
package ru.evranor.strelka.model.objects

class InAppTopicMessagesMetadata(val messages: InAppTopicMetadataMessages) {
    class InAppTopicMetadataMessages(
        val total: Int,
        val unread: Int
    )
}
