/*
 * Loads the user's QR tickets as soon as the view exists and lists them in a RecyclerView. The
 * screen uses the same QR theme and toolbar styling as the other QR ticket screens. The request
 * goes through the Manager's QR ticket worker with a null argument while a progress dialog is
 * shown. The callback either fills the list, shows the server's error message, or passes the
 * failure to the network error handler. A separate button opens QrTicketAddFragment.
 */
package ru.evranor.strelka.ui.fragments.QrTicket

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentQrTicketListBinding
import ru.evranor.strelka.model.responses.GetQrTicketsResponse
import ru.evranor.strelka.ui.adapters.QrTicketAdapter
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class QrTicketListFragment : BaseFragment() {

    private val binding: FragmentQrTicketListBinding by viewBinding(FragmentQrTicketListBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Cloning the inflater with AppThemeQr applies the QR theme to this layout only.
        val contextThemeWrapper = ContextThemeWrapper(activity, R.style.AppThemeQr)
        val localInflater = inflater.cloneInContext(contextThemeWrapper)
        return localInflater.inflate(R.layout.fragment_qr_ticket_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        toolBar.setBackgroundColor(resources.getColor(R.color.color_primary_qr))
        toolBar.title = "Список QR-билетов"
        toolBar.setTitleTextColor(resources.getColor(android.R.color.white))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch is started every time the view is created, so each new view reloads the list.
        showProgressDialog()
        RxUtils.comfortableSubscribe(Manager.getInstance().qrTicketServiceWorker.getQrTickets(null),
            activity as Context,
            object : RxUtils.DefaultComfortableCallback<GetQrTicketsResponse>() {
                override fun onResult(response: GetQrTicketsResponse?, throwable: Throwable?) {
                    hideProgressDialog()
                    // A null response means the request failed. A non-null response that is not ok
                    // shows the server's message.
                    if (response == null) {
                        catchNetworkError(throwable)
                    } else if (response.isOk) {
                        // The layout manager and adapter are attached only on success, so after
                        // any failure the list stays empty.
                        val adapter = QrTicketAdapter(mainActivity, response.tickets)
                        binding.qrTicketList.layoutManager = LinearLayoutManager(context)
                        binding.qrTicketList.adapter = adapter
                    } else {
                        showErrorDialog(response.message)
                    }
                }
            })
        // The listener is set right after the request starts, so it does not wait for the
        // response. The `true` argument to addFragment is passed here just as the info screen
        // passes it.
        binding.buyNewTicket.setOnClickListener {
            addFragment(QrTicketAddFragment(), true)
        }
    }
}
