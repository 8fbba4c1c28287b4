package ru.evranor.strelka.model.enums

/**
 * Where a message to the abonent goes.
 */
enum class ChannelType {
    email,
    phone
}
