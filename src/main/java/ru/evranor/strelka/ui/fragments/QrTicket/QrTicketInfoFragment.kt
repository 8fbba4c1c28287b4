/*
 * Shows the details of one QR ticket and lets the user use it. onCreate reads the ticket from the
 * arguments. onCreateView inflates a layout themed for QR screens, and onViewCreated fills the
 * rows from the ticket and wires the use button. A click sends a use request through the Manager's
 * QR ticket worker. On success it opens QrTicketShowFragment with the QR content that comes back;
 * otherwise it shows an error. The ticket must be loaded in onCreate before onViewCreated or the
 * click handler read it.
 */
package ru.evranor.strelka.ui.fragments.QrTicket

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentQrTicketInfoBinding
import ru.evranor.strelka.model.objects.QrTicket
import ru.evranor.strelka.model.responses.QrTicketOperationResponse
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.DateFormatter
import ru.evranor.strelka.utils.TextFormatter
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class QrTicketInfoFragment : BaseFragment() {

    companion object {

        /**
         * The caller must put a serializable QrTicket under this key, because onCreate casts the
         * value to a non-null QrTicket and the cast fails if it is missing.
         */
        const val QR_TICKET_KEY = "QR_TICKET_KEY"

        @JvmStatic
        fun newInstance(bundle: Bundle?): QrTicketInfoFragment = QrTicketInfoFragment().apply {
            arguments = bundle
        }
    }

    private val binding: FragmentQrTicketInfoBinding by viewBinding(FragmentQrTicketInfoBinding::bind)

    /**
     * This is assigned in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var qrTicket: QrTicket

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        qrTicket = arguments?.getSerializable(QR_TICKET_KEY) as QrTicket
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Wrapping the activity in AppThemeQr and cloning the inflater makes this layout resolve
        // its theme attributes from the QR theme while the activity keeps its own theme.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppThemeQr)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(R.layout.fragment_qr_ticket_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindButtons()

        // Series and number are joined with a single space. The trip fields are null-safe reads,
        // so a ticket without a trip passes null to those rows.
        binding.seriesAndNumber.setValueStr(qrTicket.series + " " + qrTicket.number)
        binding.routeNum.setValueStr(qrTicket.trip?.routeNum)
        binding.transportTypeTitle.setValueStr(qrTicket.trip?.transportTypeTitle)
        binding.transportProviderTitle.setValueStr(qrTicket.trip?.transportProviderTitle)
        binding.createDate.setValueStr(DateFormatter.formatDateToTextDatetime(qrTicket.createDate))
        binding.expireDate.setValueStr(DateFormatter.formatDateToTextDatetime(qrTicket.expireDate))
        binding.price.setSpannableValue(TextFormatter().formatAmount(qrTicket.price, true))
        // After the formatted amount is set, the inner value TextView of the price row is enlarged
        // to 30sp.
        binding.price.findViewById<TextView>(R.id.value).setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)
    }

    override fun onResume() {
        super.onResume()
        // Running this in onResume reapplies the QR colours and title each time this fragment
        // comes back to the foreground.
        toolBar.setBackgroundColor(resources.getColor(R.color.color_primary_qr))
        toolBar.title = "Информация о QR-билете"
        toolBar.setTitleTextColor(resources.getColor(android.R.color.white))
    }

    private fun bindButtons() = with(binding) {
        useTicket.setOnClickListener(this@QrTicketInfoFragment::onUseTicketClick)
    }

    private fun onUseTicketClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // The progress dialog opens before the request, and the callback closes it first whatever
        // the outcome.
        showProgressDialog()
        // The `!!` throws before any request is made if the ticket has no id.
        RxUtils.comfortableSubscribe(Manager.getInstance().qrTicketServiceWorker.useQrTicket(qrTicket.id!!),
            activity as Context,
            object : RxUtils.DefaultComfortableCallback<QrTicketOperationResponse>() {
                override fun onResult(response: QrTicketOperationResponse?, throwable: Throwable?) {
                    hideProgressDialog()
                    // A null response is treated as a failed request, and the throwable goes to
                    // the network error handler. A response that is not ok shows the server's
                    // message instead.
                    if (response == null) {
                        catchNetworkError(throwable)
                    } else if (response.isOk) {
                        // The new fragment receives only the QR content string, under the key
                        // "QR_CODE_STRING_PARAM".
                        val fragment = QrTicketShowFragment.newInstance(Bundle().apply {
                            putString("QR_CODE_STRING_PARAM", response.ticket.qrContent)
                        })
                        mainActivity.addFragment(fragment, true)
                    } else {
                        showErrorDialog(response.message)
                    }
                }
            })
    }
}
