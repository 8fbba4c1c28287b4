/*
 * Reads an IntentUri's scheme and package parameter, ignoring case.
 */
@file:JvmName("IntentUriKt")

package ru.evranor.strelka.utils.browserprocessors.fallback

import java.util.Locale

private const val SCHEMA_INTENT: String = "intent"

/**
 * Returns `true` if the URI uses the `intent:` scheme.
 */
fun IntentUri.isValid(): Boolean {
    return value.lowercase(Locale.ENGLISH).startsWith("$SCHEMA_INTENT:")
}

fun IntentUri.packageName(): String? {
    val params = value.lowercase(Locale.ENGLISH).split(";")
    // Example: "x;package=com.app;end" gives "com.app", because the first part starting with
    // "package" loses its first 8 characters.
    return params
        .firstOrNull { it.startsWith("package") }
        ?.run { substring(8) }
}
