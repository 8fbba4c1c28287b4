/*
 * Adds in-app topics to the inherited metadata, so one response holds both.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.InAppTopic

class InAppTopicMessagesResponse : InAppTopicMessagesMetadataResponse() {

    lateinit var topics: List<InAppTopic>

}
