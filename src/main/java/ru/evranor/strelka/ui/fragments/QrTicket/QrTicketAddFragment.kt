/*
 * Screen for choosing a city, transport type and route, then buying a QR ticket in two presses of
 * one button. On view creation the cities load first, then the transport types, then the routes,
 * each request chained through an onReady callback. The first press converts the selected route
 * into a trip on the server and asks its price. On success the trip and price are kept in fields
 * and a confirmation stage is shown, and the next press hands both to the payment-method fragment.
 * Failed requests go to catchNetworkError when no response arrived, and otherwise to an error
 * dialog with the server's message.
 */
package ru.evranor.strelka.ui.fragments.QrTicket

import android.os.Bundle
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentQrTicketAddBinding
import ru.evranor.strelka.model.objects.City
import ru.evranor.strelka.model.objects.QrTicketRoute
import ru.evranor.strelka.model.objects.QrTicketTrip
import ru.evranor.strelka.model.objects.TransportType
import ru.evranor.strelka.model.responses.ConvertExternalQrTripResponse
import ru.evranor.strelka.model.responses.GetCitiesResponse
import ru.evranor.strelka.model.responses.GetRoutesResponse
import ru.evranor.strelka.model.responses.GetTransportTypesResponse
import ru.evranor.strelka.model.responses.QrTicketOperationResponse
import ru.evranor.strelka.ui.fragments.BaseFragment
import ru.evranor.strelka.utils.TextFormatter
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager
import android.widget.AdapterView
import android.widget.TextView
import ru.evranor.strelka.model.responses.BaseResponse

class QrTicketAddFragment : BaseFragment() {

    private val binding by viewBinding { FragmentQrTicketAddBinding.bind(it) }

    /**
     * Trip returned by the conversion step, set only once its price has been received; whether it
     * is null decides what the buy button does.
     */
    private var savedQrTicketTrip: QrTicketTrip? = null
    /**
     * Price from the price response, kept with the trip and passed to the payment step; it stays 0
     * until pricing succeeds.
     */
    private var savedQrTicketPrice: Int = 0

    /**
     * The shared toolbar is recoloured and retitled each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        with(toolBar) {
            setBackgroundColor(resources.getColor(R.color.color_primary_qr))
            title = "Купить QR-билет"
            setTitleTextColor(resources.getColor(android.R.color.white))
        }
    }

    /**
     * The inflater is cloned with the QR theme, so the layout's views are styled by that theme and
     * not by the activity's.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater
            .cloneInContext(ContextThemeWrapper(activity, R.style.AppThemeQr))
            .inflate(R.layout.fragment_qr_ticket_add, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
        // Cities must load before transport types, and both before routes, because getRouteFilter
        // reads the selected item of both spinners. The listeners are attached only after that, so
        // they never trigger a route load before both spinners have adapters.
        fillCitiesSpinner {
            fillTransportTypesSpinner {
                fillRoutesSpinner()
                // A change of city or transport type reloads the routes for the new pair.
                val onFilterChanged = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = fillRoutesSpinner()
                    override fun onNothingSelected(parent: AdapterView<*>?) {}
                }
                // One listener object serves both spinners, since either change needs the same
                // reload.
                binding.cities.onItemSelectedListener = onFilterChanged
                binding.transportTypes.onItemSelectedListener = onFilterChanged
            }
        }
    }

    private fun bindButtons() {
        binding.buyTicket.setOnClickListener(::onBuyTicketButtonClick)
    }

    // region обработчики нажатий

    private fun onBuyTicketButtonClick(view: View) {

        // In the first-stage path, the dialog is hidden when no route is chosen, by the error
        // branch of the conversion or by the price request.
        showProgressDialog()

        // A null saved trip means the route has not been priced yet, so the press starts
        // conversion and pricing; otherwise the press goes on to payment.
        if (savedQrTicketTrip == null) {
            convertExternalQrTrip()
        } else {
            buyQrTicket()
        }
    }

    // endregion

    // region convert external trip

    /**
     * преобразует выбранный маршрут в объект рейса
     */
    private fun convertExternalQrTrip() {

        // Without a route (none loaded yet, or none for this city and transport type) the press
        // only takes its progress dialog away.
        val selectedRoute = binding.routes.selectedItem as QrTicketRoute? ?: return hideProgressDialog()

        // The !! operators throw if the selected route lacks a route number or a provider id.
        val trip = QrTicketTrip(
            selectedRoute.routeNum!!,
            selectedRoute.transportTypeId,
            selectedRoute.transportProviderId!!,
            "GoldenCrown"
        )

        // On success the server's converted trip, not the locally built one, is priced and later
        // saved; the progress dialog stays up until the price answer arrives.
        RxUtils.comfortableSubscribe(
            Manager.getInstance().qrTicketServiceWorker.convertExternalQrTrip(trip),
            context,
            object :
                RxUtils.DefaultComfortableCallback<ConvertExternalQrTripResponse>() {
                override fun onResult(response: ConvertExternalQrTripResponse?, e: Throwable?) {
                    // A null response counts as a failure here, and e then carries the cause.
                    if (response?.isOk == true) {
                        getQrTicketPrice(response.trip)
                    } else {
                        hideProgressDialog()
                        if (response == null) catchNetworkError(e) else showErrorDialog(response.message)
                    }
                }
            }
        )
    }

    // endregion

    // region spinners

    private fun fillCitiesSpinner(onReady: () -> Unit) {
        // If this load fails, the chain stops: transport types and routes are never requested and
        // no selection listeners are attached.
        RxUtils.comfortableSubscribe(
            Manager.getInstance().qrTicketServiceWorker.getCities(),
            context,
            object : RxUtils.DefaultComfortableCallback<GetCitiesResponse>() {
                override fun onResult(response: GetCitiesResponse?, e: Throwable?) {
                    if (response?.isOk != true) return showListError(response, e)
                    // The adapter is set and onReady called only while the fragment still has a
                    // context; without one the chain ends silently.
                    context?.let { context ->
                        binding.cities.adapter = CitiesSpinnerAdapter(context, response.cities)
                        onReady()
                    }
                }
            }
        )
    }

    /**
     * Same pattern as the cities load; its onReady triggers the first routes load and attaches the
     * selection listeners.
     */
    private fun fillTransportTypesSpinner(onReady: () -> Unit) {
        RxUtils.comfortableSubscribe(
            Manager.getInstance().qrTicketServiceWorker.getTransportTypes(),
            context,
            object :
                RxUtils.DefaultComfortableCallback<GetTransportTypesResponse>() {
                override fun onResult(response: GetTransportTypesResponse?, e: Throwable?) {
                    if (response?.isOk != true) return showListError(response, e)
                    context?.let { context ->
                        binding.transportTypes.adapter =
                            TransportTypesSpinnerAdapter(context, response.transportTypes)
                        onReady()
                    }
                }
            }
        )
    }

    /**
     * Builds the route query from the ids of the two selected items; for example, city 3 and
     * transport type 1 give QrTicketRoute(3, 1). Both spinners need a selected item, since a null
     * selection cannot be cast to City or TransportType.
     */
    private fun getRouteFilter(): QrTicketRoute {
        val selectedCityId = (binding.cities.selectedItem as City).id
        val selectedTransportTypeId = (binding.transportTypes.selectedItem as TransportType).id
        return QrTicketRoute(selectedCityId, selectedTransportTypeId)
    }

    /**
     * Each call replaces the routes adapter, which resets the route selection to the first item,
     * or to none for an empty list. No progress dialog is shown, and when calls overlap, whichever
     * response arrives last sets the list.
     */
    fun fillRoutesSpinner() {

        RxUtils.comfortableSubscribe(
            Manager.getInstance().qrTicketServiceWorker.getRoutes(getRouteFilter()),
            context,
            object :
                RxUtils.DefaultComfortableCallback<GetRoutesResponse>() {
                override fun onResult(response: GetRoutesResponse?, e: Throwable?) {
                    if (response?.isOk != true) return showListError(response, e)
                    context?.let { context ->
                        binding.routes.adapter = RoutesSpinnerAdapter(context, response.routes)
                    }
                }
            }
        )
    }

    /**
     * Shared failure path for the three list loads; unlike the purchase path, it has no progress
     * dialog to hide.
     */
    private fun showListError(response: BaseResponse?, e: Throwable?) {
        if (response == null) catchNetworkError(e) else showErrorDialog(response.message)
    }

    // region покупка QR-билета

    private fun getQrTicketPrice(trip: QrTicketTrip) {
        RxUtils.comfortableSubscribe(
            Manager.getInstance().qrTicketServiceWorker.getQrTicketPrice(trip),
            context,
            object : RxUtils.DefaultComfortableCallback<QrTicketOperationResponse>() {
                override fun onResult(response: QrTicketOperationResponse?, e: Throwable?) {

                    // Hidden before any branch, which closes the dialog opened by the first press
                    // however pricing ends.
                    hideProgressDialog()

                    if (response == null) {
                        catchNetworkError(e)
                    } else if (response.isOk) {

                        // Saving the trip here is what makes the next press call buyQrTicket
                        // instead of converting again.
                        savedQrTicketTrip = trip
                        savedQrTicketPrice = response.ticket.price

                        moveToConfirmationStage()
                    } else {
                        showErrorDialog(response.message)
                    }
                }
            }
        )
    }

    /**
     * Only reached once pricing has saved the trip, so the bundle carries the converted trip and
     * its price, not the initial null and 0.
     */
    private fun buyQrTicket() {
        val arguments = Bundle()
        arguments.putSerializable("TICKET_DATA", savedQrTicketTrip)
        arguments.putInt("VALUE_KEY", savedQrTicketPrice)

        // открываеам выбор метода оплаты
        addFragment(QrTicketSelectPaymentMethodFragment.newInstance(arguments), true)
    }

    // endregion

    private fun moveToConfirmationStage() {
        // Swaps the visible layout group and fills the summary from the converted trip, so the
        // route, provider and type shown are the server's values.
        binding.firstStage.visibility = View.GONE
        binding.secondStage.visibility = View.VISIBLE

        binding.routeNum.setValueStr(savedQrTicketTrip!!.routeNum)

        binding.transportProviderTitle.setValueStr(savedQrTicketTrip!!.transportProviderTitle)

        binding.transportTypeTitle.setValueStr(savedQrTicketTrip!!.transportTypeTitle)

        binding.price.setSpannableValue(TextFormatter().formatAmount(savedQrTicketPrice, true))
        // The value view inside the price field is found by id and enlarged to 30sp after its text
        // has been set.
        binding.price.findViewById<TextView>(R.id.value).setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f)

        // Only the label changes; the same click handler now branches on the saved trip.
        binding.buyTicket.text = "ПОДТВЕРДИТЬ"
    }

    // endregion
}
