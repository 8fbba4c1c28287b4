package ru.evranor.strelka.model.enums

/**
 * How much of each message the server sends: its preview or its whole body.
 */
enum class InAppTopicMessagesFilterContentMode {
    Preview,
    Body
}
