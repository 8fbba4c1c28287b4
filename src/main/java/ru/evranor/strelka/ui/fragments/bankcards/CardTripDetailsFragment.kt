/*
 * Shows one trip made with a bank card or a transport card, plus a QR code and link to the fiscal
 * receipt once one is known. A newInstance overload packs the trip and the display card number
 * into the arguments, and adds the card id only for bank cards. On view creation the fragment
 * reads these, draws the trip at once and starts the view model's fetchDetails operation.
 * observeDetails turns that operation's states into progress bar changes, and on success redraws
 * the screen with the returned trip and receipt URL. Injection in onAttach must happen before
 * viewModel is first read in onViewCreated.
 */
package ru.evranor.strelka.ui.fragments.bankcards

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentTripInfoUpdatedBinding
import ru.evranor.strelka.databinding.FragmentTripInfoUpdatedScrollBinding
import ru.evranor.strelka.databinding.FragmentTripInfoWithProgressBarBinding
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.model.objects.format
import ru.evranor.strelka.model.requests.FiscTypes
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.ui.fragments.bankcards.operations.OpState
import ru.evranor.strelka.ui.widgets.bankcards.format
import ru.evranor.strelka.utils.DateFormatter
import ru.evranor.strelka.utils.browserprocessors.ChromeCustomTabsBrowserProcessor
import ru.evranor.strelka.utils.ktx.generateQrCode
import ru.evranor.strelka.utils.ktx.onError
import ru.evranor.strelka.utils.ktx.setVisible

class CardTripDetailsFragment : BaseFragment(R.layout.fragment_trip_info_with_progress_bar) {

    /**
     * Set by the injection in onAttach; the viewModels delegate reads it only on first access,
     * which comes later in onViewCreated.
     */
    @Inject
    protected lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: CardTripDetailsViewModel by viewModels { viewModelFactory }


    private lateinit var trip: TCardTrip

    /**
     * Stays null for transport cards, since only the PaymentCard overload of newInstance stores
     * CARD_ID.
     */
    private var cardId: String? = null
    private lateinit var cardNumber: String
    private lateinit var type: FiscTypes

    private lateinit var binding: FragmentTripInfoWithProgressBarBinding
    private lateinit var bindingContent: FragmentTripInfoUpdatedScrollBinding
    private lateinit var bindingTripInfo: FragmentTripInfoUpdatedBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentTripInfoWithProgressBarBinding.inflate(inflater, container, false)
        bindingContent = binding.contentLayout
        bindingTripInfo = bindingContent.tripInfoUpdated
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (context.applicationContext as ApplicationWrapper).applicationComponent.inject(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupTrip starts the request before observeDetails subscribes; LiveData hands its
        // current value to a new active observer, so a state set in between is not lost.
        setupTrip()
        setupTitle()
        observeDetails()
    }

    //
    //  TRIP
    //

    private fun setupTrip() {
        parseArguments()

        // A PaymentCard instance gives a non-null id and so bank; a TransportCard instance gives
        // null and so transport.
        type = if (cardId == null) FiscTypes.transport else FiscTypes.bank

        // The trip from the arguments is shown at once, and the empty receipt URL keeps the
        // QR code and check title hidden until the details arrive.
        updateUI(trip, cardNumber, "")

        val detailsOperation = viewModel.fetchDetails
        detailsOperation.doOperation(type, trip, cardId)
    }

    private fun parseArguments() {
        val bundle = requireArguments()

        // Both arguments are set by every newInstance overload; if either is missing, the !!
        // throws NullPointerException.
        trip = bundle.getParcelable(TRIP)!!
        cardId = bundle.getString(CARD_ID)
        cardNumber = bundle.getString(DISPLAY_CARD_NUMBER)!!
    }

    private fun setupTitle() {
        getMainActivity().findViewById<Toolbar>(R.id.toolbar)
            .setTitle(getString(R.string.trip_info_title))
    }

    //
    //  DETAILS
    //

    private fun observeDetails() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume with
        // the latest state for a new view.
        viewModel.fetchDetails.state.observe(viewLifecycleOwner) {
            when (it) {
                is OpState.Loading -> showLoading()
                is OpState.Idle -> hideLoading()
                is OpState.Error -> onError(it.error) {
                    // Resetting to Idle keeps the stored Error from being shown again when a new
                    // observer receives the current value.
                    viewModel.fetchDetails.setIdle()
                    hideLoading()
                }
                is OpState.Success -> updateUI(
                    it.result.first,
                    cardNumber,
                    receiptUrl = it.result.second
                )
            }
        }
    }

    //
    //  UI
    //

    private fun showLoading() = binding.progressBar.setVisible(true)

    internal fun hideLoading() = binding.progressBar.setVisible(false)

    private fun updateUI(trip: TCardTrip, cardNumber: String, receiptUrl: String) {
        hideLoading()

        // Visibility is set on every call, so a later update with an empty receipt URL hides the QR
        // code and check title again.
        bindingTripInfo.qrCode.setVisible(receiptUrl.isNotEmpty())
        bindingTripInfo.checkTitle.setVisible(receiptUrl.isNotEmpty())

        // Captured in a local so the click lambdas keep a non-null context; when the fragment is
        // detached it is null and the QR code is not drawn.
        val context = context
        if (receiptUrl.isNotEmpty() && context != null) {
            // The bitmap is built from the receipt URL at QR_CODE_SIZE_DP, which is 150.
            bindingTripInfo.qrCode.setImageBitmap(receiptUrl.generateQrCode(QR_CODE_SIZE_DP, context))
            bindingTripInfo.qrCode.setOnClickListener {
                ChromeCustomTabsBrowserProcessor(
                    context
                ).openBrowser(receiptUrl)
            }
            // OR-ing keeps the existing paint flags; adding the underline on a repeated call
            // changes nothing.
            bindingTripInfo.checkTitle.setPaintFlags(
                bindingTripInfo.checkTitle.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            )
            bindingTripInfo.checkTitle.setOnClickListener {
                ChromeCustomTabsBrowserProcessor(context).openBrowser(receiptUrl)
            }
        }

        bindingTripInfo.cardNumber.setText(cardNumber)
        bindingTripInfo.date.setText(DateFormatter.formatDateToText(trip.dateTime))
        bindingTripInfo.time.setText(DateFormatter.formatDateToTime(trip.dateTime))

        // isNullOrEmpty never returns null, so this is plain negation: a null or "" entry zone
        // hides both its label and its value.
        val inZoneVisible = trip.zoneInTitle.isNullOrEmpty() != true
        bindingTripInfo.inZoneTitle.setVisible(inZoneVisible)
        bindingTripInfo.inZone.setVisible(inZoneVisible)
        if (inZoneVisible) {
            // When hidden, the old text is left in place, unseen.
            bindingTripInfo.inZone.setText(trip.zoneInTitle)
        }

        val outZoneVisible = trip.zoneOutTitle.isNullOrEmpty() != true
        bindingTripInfo.outZoneTitle.setVisible(outZoneVisible)
        bindingTripInfo.outZone.setVisible(outZoneVisible)
        if (outZoneVisible) {
            bindingTripInfo.outZone.setText(trip.zoneOutTitle)
        }

        bindingTripInfo.ticketSeries.setText(trip.ticketSeries)
        bindingTripInfo.ticketNumber.setText(trip.ticketNumber)
        // The trip sum is formatted through the shared textFormatter, with false as the second
        // argument.
        bindingTripInfo.ticketPrice.setText(ApplicationWrapper.textFormatter.formatAmount(trip.sum, false))

        bindingTripInfo.carrier.setText(trip.companyname)
        bindingTripInfo.route.setText(trip.routedesc)
        bindingTripInfo.tripNumber.setText(trip.tripnumber)
    }


    companion object {
        private const val QR_CODE_SIZE_DP = 150

        private const val TRIP = "trip"
        private const val CARD_ID = "card_id"
        private const val DISPLAY_CARD_NUMBER = "display_number"

        /**
         * Includes the card id, so setupTrip picks the bank fiscal type.
         */
        fun newInstance(trip: TCardTrip, card: PaymentCard): CardTripDetailsFragment {
            return CardTripDetailsFragment().apply {
                arguments = bundleOf(
                    TRIP to trip,
                    CARD_ID to card.id,
                    DISPLAY_CARD_NUMBER to card.format()
                )
            }
        }

        /**
         * Leaves out CARD_ID, so cardId reads back as null and the transport fiscal type is used.
         */
        fun newInstance(trip: TCardTrip, card: TransportCard): CardTripDetailsFragment {
            return CardTripDetailsFragment().apply {
                arguments = bundleOf(
                    TRIP to trip,
                    DISPLAY_CARD_NUMBER to card.format()
                )
            }
        }
    }
}
