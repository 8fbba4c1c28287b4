package ru.evranor.strelka.handlers.models

/**
 * A received push: its subject and its text.
 */
open class BasePushModel(val subject: String, val body: String)
