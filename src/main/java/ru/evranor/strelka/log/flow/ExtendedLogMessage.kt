/*
 * A log message that also carries a linked wizard resource id, a progress stage and an optional
 * token id.
 */
package ru.evranor.strelka.log.flow

class ExtendedLogMessage(
    tag: String,
    message: String,
    val wizardResourceId: Int, // связанный ресурс
    val progressType: LogProgressType = LogProgressType.Progress
) :
    LogMessage(tag, message) {

    var tokenId: String? = null
}
