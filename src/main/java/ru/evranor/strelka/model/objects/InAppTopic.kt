/*
 * Serializable in-app topic grouping typed messages under a header; the nested feedback class
 * carries only a state string.
 */
package ru.evranor.strelka.model.objects

import ru.evranor.strelka.model.enums.InAppTopicType
import java.io.Serializable

class InAppTopic(
    val id: String,
    val updateTime: String,
    val header: String,
    val type: InAppTopicType,
    val messages: List<InAppMessage>
) : Serializable {
    class InAppTopicFeedback(val state: String)
}
