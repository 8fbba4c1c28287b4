/*
 * Confirmation screen for cards whose type is unknown. It inflates its own layout, lets a
 * hyperlink reveal an explanation and, in create mode, moves on at once to the main fragment.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentConfirmUnknownTransportCardBinding
import ru.evranor.strelka.utils.viewBinding

class ConfirmTransportCardUnknownFragment: ConfirmTransportCardFragmentBase() {

    private val binding: FragmentConfirmUnknownTransportCardBinding by viewBinding(FragmentConfirmUnknownTransportCardBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_unknown_transport_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The base setup runs first, so the shared views and header are bound before this screen
        // adds its own button and checks create mode.
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        if (createTransportCardMode) {
            // Auto skip if unknown
            getMainActivity().showMainFragment()
        }
    }

    private fun bindButtons() {
        binding.whyConfirmHyperlink.setOnClickListener(this::onWhyConfirmHyperlinkClick)
    }

    private fun onWhyConfirmHyperlinkClick(v: View) {
        // The link hides itself once tapped, so the details stay visible and there is no way to
        // collapse them again.
        v.visibility = View.GONE
        binding.whyConfirmHyperlinkDetails.visibility = View.VISIBLE
    }
}
