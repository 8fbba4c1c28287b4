/*
 * Shows the settings screen's license-agreement rows and opens the one the user picks. On view
 * creation it requests URLs for all three offer types through the view model's
 * LicenseUrlOperation, and shows only the rows whose URL is non-empty. Tapping a row requests that
 * single type, and the one-element reply opens LicenseAgreementFragment with its URL. Injection in
 * onAttach must run before the view model is first read.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentLicenseListBinding
import ru.evranor.strelka.model.enums.OfferType
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.bankcards.operations.LicenseUrl
import ru.evranor.strelka.ui.fragments.bankcards.operations.OperationResultConsumer
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.ktx.setVisible

class LicenseListFragment: BaseFragment(R.layout.fragment_license_list) {

    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, which happens in onViewCreated, after onAttach has filled
     * the lateinit viewModelFactory.
     */
    private val viewModel: LicenseUrlViewModel by viewModels { viewModelFactory }

    private val binding by viewBinding(FragmentLicenseListBinding::bind)

    /**
     * Injection runs right after super.onAttach, so viewModelFactory is set before any later
     * lifecycle step reads the view model.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context.applicationContext as ApplicationWrapper)
            .applicationComponent
            .inject(this)
    }

    override fun onStart() {
        super.onStart()
        toolBar.setTitle(R.string.settings_show_regulations)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        setupUrlObserver()
    }

    private fun bindButtons() {
        binding.generalLicense.setOnClickListener(::onGeneralLicenseClick)
        binding.nkoLicense.setOnClickListener(::onNkoLicenseClick)
        binding.personalDataLicense.setOnClickListener(::onPersonalDataLicenseClick)
    }

    /**
     * Registers onUrlsReceived as the result handler, then asks for all three types in one
     * request; that multi-item reply sets row visibility instead of opening an agreement.
     */
    private fun setupUrlObserver() {
        OperationResultConsumer<List<LicenseUrl>>(this)
            .observe(viewModel.urlOperation, ::onUrlsReceived)

        viewModel.urlOperation.doOperation(listOf(OfferType.GENERAL, OfferType.NKO, OfferType.PERSONALDATA))
    }

    /**
     * Each row handler requests only its own type, so the one-element reply makes onUrlsReceived
     * open that agreement.
     */
    private fun onGeneralLicenseClick(v: View) {
        viewModel.urlOperation.doOperation(listOf(OfferType.GENERAL))
    }

    private fun onNkoLicenseClick(v: View) {
        viewModel.urlOperation.doOperation(listOf(OfferType.NKO))
    }

    private fun onPersonalDataLicenseClick(v: View) {
        viewModel.urlOperation.doOperation(listOf(OfferType.PERSONALDATA))
    }

    internal fun onUrlsReceived(list: List<LicenseUrl>) {
        // The list size picks the branch: one entry, as from a row tap, navigates; zero or
        // several, as from the initial request, only update visibility. For example, a reply with
        // GENERAL and NKO shows or hides those two rows and leaves PERSONALDATA as it was.
        if (list.size == 1) {
            viewLicenseAgreement(list.get(0))
        } else {
            updateVisibility(list)
        }
    }

    private fun updateVisibility(list: List<LicenseUrl>) {
        for (license in list) {
            // A row is visible only when its URL is non-empty; rows for types missing from the
            // list keep their current visibility.
            findViewByType(license.type).setVisible(license.url.length > 0)
        }
    }

    /**
     * Maps an offer type to its row; any type other than these three throws
     * IllegalArgumentException.
     */
    private fun findViewByType(type: OfferType): LinearLayout {
        return when (type) {
            OfferType.GENERAL -> binding.generalLicense
            OfferType.NKO -> binding.nkoLicense
            OfferType.PERSONALDATA -> binding.personalDataLicense
            else -> throw IllegalArgumentException("Unexpected offer type: $type")
        }
    }

    private fun viewLicenseAgreement(license: LicenseUrl) {
        addFragment(LicenseAgreementFragment.newInstance(license.url), true)
    }

}
