/*
 * Supplies the fragment that runs virtual card setup.
 */
package ru.evranor.strelka.ui.fragments

import androidx.fragment.app.Fragment

interface SetupFragmentProvider {
    fun provideVirtualCardSetupFragment(): Fragment
}
