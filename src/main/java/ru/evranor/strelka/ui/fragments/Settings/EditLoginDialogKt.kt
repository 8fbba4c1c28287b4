@file:JvmName("EditLoginDialogKt")

package ru.evranor.strelka.ui.fragments.Settings

// Типы для диалога создания

const val PHONE = "PHONE"
/**
 * These strings are passed as type to EditLoginDialog.create.
 */
const val EMAIL = "EMAIL"
