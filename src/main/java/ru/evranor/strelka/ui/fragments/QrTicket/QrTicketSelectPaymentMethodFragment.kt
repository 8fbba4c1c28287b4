/*
 * Buys a QR ticket for the trip passed in the arguments, paying either with a linked bank card or
 * through a chosen pay system. Both payment paths go through processPayment, which creates a
 * random payment id, puts it into a return URL, sends the buy request, stores a successful
 * response under that id and opens the payment page in a browser. When that return URL later
 * reaches the app, the companion's restorer reads the id back from its query, looks up the stored
 * response, loads the ticket and shows it. parseArguments must run before any payment call,
 * because qrTicketTrip is only set there.
 */
package ru.evranor.strelka.ui.fragments.QrTicket

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.rxjava3.core.Observable

import java.util.HashMap
import java.util.UUID

import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.model.interfaces.IFragmentRestorer
import ru.evranor.strelka.model.objects.PaySystem
import ru.evranor.strelka.model.objects.Payment
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.model.objects.QrTicketTrip
import ru.evranor.strelka.model.responses.GetAvailablePaySystemsResponse
import ru.evranor.strelka.model.responses.GetQrTicketsResponse
import ru.evranor.strelka.model.responses.QrTicketPaymentResponse
import ru.evranor.strelka.storage.BuyQrTicketResponseStorage
import ru.evranor.strelka.ui.fragments.PaymentProcess.SelectPaymentMethodFragmentBase
import ru.evranor.strelka.utils.ExternalIntentCallHelper
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class QrTicketSelectPaymentMethodFragment : SelectPaymentMethodFragmentBase() {

	/**
	 * Set only in parseArguments; reading it earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var qrTicketTrip: QrTicketTrip

	override fun onResume() {
		super.onResume()
		supportActionBar.title = "Купить QR-билет"
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return inflater.inflate(R.layout.fragment_qr_ticket_select_payment_method, container, false)
	}

	override fun parseArguments(bundle: Bundle?) {
		super.parseArguments(bundle)
		// A null bundle or a missing key makes the !! throw NullPointerException, and a value of
		// another type throws ClassCastException.
		qrTicketTrip = bundle?.getSerializable(TICKET_DATA_KEY)!! as QrTicketTrip
	}

	/**
	 * The ticket's price is fixed by the server and the buy request carries no sum, so the
	 * pay system's minimum cannot raise it.
	 */
	override fun isCheckMinPaymentNeeded(): Boolean = false

	override fun processAssignedPayment(paymentCard: PaymentCard) {
		// The lambda gets the return URL that processPayment builds, so the linked-card request
		// carries the same payment id that is later stored.
		processPayment { urlString ->
			Manager.getInstance().qrTicketServiceWorker.buyQrTicketWithLinkedBankCard(
				qrTicketTrip,
				Payment.buildAssignedPayment(
					paymentCard.id,
					urlString
				)
			)
		}
	}

	override fun processUnassignedPayment(paySystem: PaySystem) {
		processPayment { urlString ->
			Manager.getInstance().qrTicketServiceWorker.buyQrTicket(
				qrTicketTrip,
				Payment.buildUnassignedPayment(
					paySystem.psid,
					urlString
				)
			)
		}
	}

	private fun processPayment(buildObservable: (String) -> Observable<QrTicketPaymentResponse>) {
		// A fresh random id for each purchase attempt links the stored response to the return URL
		// that comes back from the payment page.
		val paymentIdString = UUID.randomUUID().toString()

		val paramMap: HashMap<String, String> = HashMap()
		// This key has to match the query parameter that restorer reads ("paymentIdKey"), or the
		// stored response is never found.
		paramMap["paymentIdKey"] = paymentIdString

		val urlString = ExternalIntentCallHelper.generateResponseUrl(javaClass, paramMap)

		RxUtils.comfortableSubscribe(
			buildObservable.invoke(urlString),
			activity as Context,
			object : RxUtils.DefaultComfortableCallback<QrTicketPaymentResponse>() {
				override fun onResult(paymentResponse: QrTicketPaymentResponse?, e: Throwable?) {
					hideProgressDialog()

					when {
						// Comparing with true also covers a null response, which falls to the next
						// branch.
						paymentResponse?.isOk == true ->
						{
							// The response is stored before the browser opens, so it is already
							// there when the payment page sends the user back through the return
							// URL.
							BuyQrTicketResponseStorage(context).put(paymentIdString, paymentResponse)
							BrowserProcessorFactory
								.instance
								.getBrowserProcessor(requireContext())
								.openBrowser(paymentResponse.payment.payurl)
						}
						// A null response means the request failed, and e carries the cause.
						paymentResponse == null -> catchNetworkError(e)
						else -> showErrorDialog(paymentResponse.message)
					}
				}
			})
	}

	override fun getPaySystems(onPaySystemsReceived: (paySystems: List<PaySystem>) -> Unit) {
		RxUtils.comfortableSubscribe(
			Manager.getInstance().qrTicketServiceWorker.getQrPaySystems(),
			activity as Context,
			object : RxUtils.DefaultComfortableCallback<GetAvailablePaySystemsResponse>() {
				override fun onResult(
					getAvailablePaySystemsResponse: GetAvailablePaySystemsResponse?,
					e: Throwable?
				) {
					// The progress dialog is hidden in every case; the callback runs only on success.
					hideProgressDialog()
					if (getAvailablePaySystemsResponse?.isOk == true) {
						// A missing pay system list is passed on as an empty list.
						onPaySystemsReceived.invoke(getAvailablePaySystemsResponse.paySystems.orEmpty())
					} else if (getAvailablePaySystemsResponse == null) {
						catchNetworkError(e)
					} else {
						showErrorDialog(getAvailablePaySystemsResponse.message)
					}
				}
			})
	}

	companion object {
		const val TICKET_DATA_KEY = "TICKET_DATA"

		@JvmStatic
		fun newInstance(bundle: Bundle?): QrTicketSelectPaymentMethodFragment {
			val fragment = QrTicketSelectPaymentMethodFragment()
			fragment.arguments = bundle
			return fragment
		}

		@JvmStatic
		val restorer: IFragmentRestorer
			get() = object : IFragmentRestorer {
				override fun restore(activity: MainActivity, uri: Uri) {
					val context: Context = activity
					val response = BuyQrTicketResponseStorage(context).get(uri.getQueryParameter("paymentIdKey"))
						?: return
					activity.showProgressDialog()
					RxUtils.comfortableSubscribe(Manager.getInstance().qrTicketServiceWorker.getQrTickets(response.ticket.id),
						context,
						object : RxUtils.DefaultComfortableCallback<GetQrTicketsResponse>() {
							override fun onResult(response: GetQrTicketsResponse?, e: Throwable?) {
								activity.hideProgressDialog()
								if (response == null) {
									activity.catchNetworkError(e)
								} else if (response.isOk && response.tickets.isNotEmpty()) {
									val bundle = Bundle()
									bundle.putSerializable("QR_TICKET_KEY", response.tickets[0])
									activity.addFragment(QrTicketInfoFragment.newInstance(bundle), true)
								} else if (!response.isOk) {
									activity.showErrorDialog(response.message)
								}
							}
						})
				}
			}
	}

}
