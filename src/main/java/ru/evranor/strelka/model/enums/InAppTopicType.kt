/*
 * The kinds of in-app message topic: service, feedback or info.
 */
package ru.evranor.strelka.model.enums

enum class InAppTopicType {
    Service,
    Feedback,
    Info
}
