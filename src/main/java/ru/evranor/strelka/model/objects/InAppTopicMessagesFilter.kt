/*
 * Query filter for in-app topics and messages; each secondary constructor starts from the defaults
 * (15 topics, ascending order, preview content) and overrides only its own fields.
 */
package ru.evranor.strelka.model.objects

import ru.evranor.strelka.model.enums.InAppTopicMessagesFilterContentMode

class InAppTopicMessagesFilter {
    var metadataOnly: Boolean? = null
    var topicCount: Int? = 15
    var order: String? = "asc"
    var contentMode: InAppTopicMessagesFilterContentMode? = InAppTopicMessagesFilterContentMode.Preview
    var timeFrom: String? = null
    var topicId: String? = null

    constructor()

    constructor(metadataOnly: Boolean, topicCount: Int) : this() {
        this.metadataOnly = metadataOnly
        this.topicCount = topicCount
    }

    constructor(topicId: String, contentMode: InAppTopicMessagesFilterContentMode) : this() {
        this.topicId = topicId
        this.contentMode = contentMode
    }

    /**
     * Only the start time is set, so count, order and content mode keep their defaults.
     */
    constructor(timeFrom: String) : this() {
        this.timeFrom = timeFrom
    }
}
