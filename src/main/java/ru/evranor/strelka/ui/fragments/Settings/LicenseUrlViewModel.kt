/*
 * Holds the LicenseUrlOperation for the license screen, so it survives configuration changes along
 * with the ViewModel.
 */
package ru.evranor.strelka.ui.fragments.Settings

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import ru.evranor.strelka.ui.fragments.bankcards.operations.LicenseUrlOperation

class LicenseUrlViewModel @Inject constructor(
    val urlOperation: LicenseUrlOperation
) : ViewModel()
