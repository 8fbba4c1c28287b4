/*
 * Keeps virtual card setup hidden on the preferences screen and makes its setup action do nothing.
 */
package ru.evranor.strelka.ui.fragments

import ru.evranor.strelka.ui.fragments.Settings.PreferencesFragment

val PreferencesFragment.isVirtualCardSetupVisible: Boolean
    get() = false

fun PreferencesFragment.onVirtualCardSetup() {}
