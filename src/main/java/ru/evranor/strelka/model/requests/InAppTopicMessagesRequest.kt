/*
 * Requests topic messages selected by an InAppTopicMessagesFilter under the GetTopicMessages
 * action.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.InAppTopicMessagesFilter

class InAppTopicMessagesRequest(val filter: InAppTopicMessagesFilter) : BaseRequest("GetTopicMessages")
