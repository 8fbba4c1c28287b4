package ru.evranor.strelka.ui.fragments

import androidx.fragment.app.Fragment

/**
 * This build has no virtual card setup, so the provider hands out an empty fragment.
 */
class DummySetupFragmentProvider : SetupFragmentProvider {
    override fun provideVirtualCardSetupFragment(): Fragment = Fragment()
}
