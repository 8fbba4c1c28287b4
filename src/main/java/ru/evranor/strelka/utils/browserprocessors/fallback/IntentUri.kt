package ru.evranor.strelka.utils.browserprocessors.fallback

/**
 * Utility type to indicate that the URL points to an activity to open by application
 */
@JvmInline
value class IntentUri(val value: String)
