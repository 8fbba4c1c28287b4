/*
 * Push model adding optional topic and message ids to subject and body.
 */
package ru.evranor.strelka.handlers.models

class InAppPushModel(subject: String, body: String, val topicId: String?, val messageId: String?) : BasePushModel(subject, body) {
}
