/*
 * Common base for the card confirmation fragments. onCreate reads the card id, number and create
 * mode from the arguments. onViewCreated then binds the shared views, wires the skip button and
 * shows the formatted card number. Create mode shows the arrow and skip button and hides the
 * shadow; otherwise it is the reverse. Each onResume restyles the toolbar, and onStart hides the
 * action bar when the stored card list is known to be empty. A subclass layout must contain
 * arrow_image, shadow_image, skipButton and card_number, because bindViews looks them up by id.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.Settings.TransportCardListManager
import ru.evranor.strelka.utils.ktx.setVisible

open class ConfirmTransportCardFragmentBase: BaseFragment() {
    private var transportCardNumber: String = ""
    lateinit var cardNumber: TextView
    lateinit var shadowImage: ImageView
    lateinit var arrowImage: FrameLayout
    lateinit var skipButton: Button

    protected var transportCardId: String = ""
    protected var createTransportCardMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    private fun initializeArguments() {
        // When arguments or keys are missing, the fields fall back to empty strings and false, so
        // the fragment still runs with blank card data.
        transportCardId = getArguments()?.getString(TRANSPORT_CARD_ID) ?: ""
        transportCardNumber = getArguments()?.getString(TRANSPORT_CARD_NUMBER) ?: ""
        createTransportCardMode = getArguments()?.getBoolean(CREATE_TRANSPORT_CARD_MODE) ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews(view)
        bindParentButtons()
        setupHeaderElements()
        setupCardNumber()
    }

    private fun bindViews(view: View) {
        arrowImage = view.findViewById(R.id.arrow_image)
        shadowImage = view.findViewById(R.id.shadow_image)
        skipButton = view.findViewById(R.id.skipButton)
        cardNumber = view.findViewById(R.id.card_number)
    }

    private fun bindParentButtons() {
        skipButton.setOnClickListener(this::onSkipButtonClick)
    }

    private fun setupHeaderElements() {
        arrowImage.setVisible(createTransportCardMode)
        skipButton.setVisible(createTransportCardMode)
        shadowImage.setVisible(!createTransportCardMode)
    }

    private fun setupCardNumber() {
        // The "  " argument is passed to TransportCardListManager.formatCardNumber as the
        // separator between groups of the card number.
        cardNumber.text = TransportCardListManager.formatCardNumber(transportCardNumber, "  ")
    }

    override fun onResume() {
        super.onResume()
        setupToolbar()
    }

    private fun setupToolbar() {
        getToolBar().setBackgroundColor(resources.getColor(android.R.color.white))
        getToolBar().setTitle(R.string.transport_card_confirm_title)
        getToolBar().setTitleTextColor(resources.getColor(android.R.color.black))
        getMainActivity().setCloseBackIndicator()
    }

    override fun onStart() {
        super.onStart()
        // A null card list makes the comparison false, so the bar stays visible; only a list that
        // exists and is empty hides it.
        if (ApplicationWrapper.userInfoStorage.transportCards?.isEmpty() == true) {
            getSupportActionBar().hide()
        }
    }

    private fun onSkipButtonClick(v: View) {
        // Skip leaves the flow without confirming the card and goes straight to the main fragment.
        getMainActivity().showMainFragment()
    }

    companion object {
        const val TRANSPORT_CARD_ID = "TRANSPORT_CARD_ID"
        const val TRANSPORT_CARD_NUMBER = "TRANSPORT_CARD_NUMBER"
        const val CREATE_TRANSPORT_CARD_MODE = "CREATE_TRANSPORT_CARD_MODE"
    }
}
