/*
 * Holds millisecond constants, and cards become eligible for the popup within three days of
 * subscription end.
 */
@file:JvmName("ProlongableSmsSubscriptionCardFinderKt")

package ru.evranor.strelka.model.subscription

const val DAY_MILLIS = 86400000L
const val SUBSCRIPTION_END_NOTIFY_PERIOD = 3 * DAY_MILLIS
