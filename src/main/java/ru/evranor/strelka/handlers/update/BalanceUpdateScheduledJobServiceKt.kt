/*
 * Holds the minimum update interval: 15 minutes, 900000 milliseconds.
 */
@file:JvmName("BalanceUpdateScheduledJobServiceKt")

package ru.evranor.strelka.handlers.update

const val MIN_UPDATE_INTERVAL : Long = 1000 * 60 * 15
