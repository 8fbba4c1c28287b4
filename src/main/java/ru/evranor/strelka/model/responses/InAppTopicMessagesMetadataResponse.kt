/*
 * Open response carrying in-app topic messages metadata, extended by InAppTopicMessagesResponse.
 */
package ru.evranor.strelka.model.responses

import ru.evranor.strelka.model.objects.InAppTopicMessagesMetadata

open class InAppTopicMessagesMetadataResponse : BaseResponse() {

    lateinit var metadata: InAppTopicMessagesMetadata
}
