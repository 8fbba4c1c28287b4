/*
 * Holds the thirty-day window in milliseconds, 2,592,000,000, for token refreshes.
 */
@file:JvmName("AbstractPushTokenProcessorKt")

package ru.evranor.strelka.utils.push

val THIRTY_DAYS = (24 * 60 * 60 * 1000L) * 30
