package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ru.evranor.strelka.R

/**
 * Shown for a confirmation form this app version does not know: the card is shown with a note
 * that it cannot be confirmed here, and the shared skip button leads on.
 */
class ConfirmTransportCardNotSupportedFragment : ConfirmTransportCardFragmentBase() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_confirm_not_supported_transport_card, container, false)
    }
}
