/*
 * Screen for requesting a history report for the current transport card by email, with a date
 * range, operation kinds to include and a file format. onViewCreated wires the inputs, and every
 * change to a date, the email text or a checkbox calls setFormEnabled, which sets the build button
 * from getFormEnabled. An asynchronous personal-info fetch may prefill the email. A click builds a
 * Filter and sends the request through the transport card worker. The reply shows a dialog whose
 * OK pops the back stack; a failure with no response goes to catchNetworkError.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import java.text.SimpleDateFormat
import java.util.Date
import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentSendTransportCardHistoryBinding
import ru.evranor.strelka.model.objects.Filter
import ru.evranor.strelka.model.responses.BaseResponse
import ru.evranor.strelka.ui.fragments.BaseFragmentForConfirmedTransportCard
import ru.evranor.strelka.ui.widgets.DateSelector
import ru.evranor.strelka.utils.PersonalInfoManager
import ru.evranor.strelka.utils.ktx.afterTextChange
import ru.evranor.strelka.utils.ktx.isValidEmail
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.workers.RxUtils
import ru.evranor.strelka.workers.workers.Manager

class SendTransportCardHistoryFragment : BaseFragmentForConfirmedTransportCard() {

    companion object {
        @JvmStatic
        val RequestDateFormat = SimpleDateFormat("yyyy-MM-dd")

        /**
         * One day in milliseconds (24 * 60 * 60 * 1000). MAX_INTERVAL is therefore 180 * 86400000
         * = 15552000000 ms, compared against raw millisecond differences.
         */
        const val DAY = 86400000L
        const val MAX_INTERVAL = 180 * DAY
    }

    /**
     * Bound to the view inflated in onCreateView, so it is usable only between view creation and
     * destruction.
     */
    private val binding: FragmentSendTransportCardHistoryBinding by viewBinding(FragmentSendTransportCardHistoryBinding::bind)

    override fun onStart() {
        super.onStart()
        toolBar.setTitle(R.string.settings_transport_card_history_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_send_transport_card_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()

        setupFileFormats()
        // Dates are set here before initBuildReport reads them in getFormEnabled.
        initDateFilter()
        fetchPersonalInfo()
        initBuildReport()
        initEmail()
        initIncludes()
    }

    private fun initDateFilter() {
        // dateTo is now and dateFrom is 30 * 86400000 = 2592000000 ms earlier, well inside
        // MAX_INTERVAL.
        val (dateFrom, dateTo) = defaultDates(30)

        binding.filterDateFromSelector.initDate(dateFrom)
        binding.filterDateToSelector.initDate(dateTo)
    }

    private fun defaultDates(lastDaysNumber: Long): Pair<Date, Date> {
        val dateTo = Date()
        val dateFrom = Date(dateTo.time - lastDaysNumber * DAY)
        return dateFrom to dateTo
    }

    private fun DateSelector.initDate(date: Date) {
        // The listener is attached after the initial date is assigned. Every later change
        // re-evaluates the build button.
        this.date = date
        this.onDateChangedListener = object : DateSelector.IOnDateChangedListener {
            override fun onDateChanged(date: Date) {
                setFormEnabled()
            }
        }
    }

    private fun fetchPersonalInfo() {
        // The result is applied only when it is non-null and the fragment is resumed. The button
        // state is then recomputed explicitly after the email is filled in.
        PersonalInfoManager { abonentResult ->
            if (abonentResult != null && isResumed) {
                binding.emailToSendReport.setText(abonentResult.email)
                binding.buildReport.isEnabled = getFormEnabled()
            }
        }.receive(requireContext())
    }

    private fun initBuildReport() {
        binding.buildReport.isEnabled = getFormEnabled()
    }

    private fun initEmail() {
        binding.emailToSendReport.afterTextChange {
            setFormEnabled()
        }
    }

    private fun initIncludes() {
        binding.apply {
            includeTripInfo.setOnCheckedChangeListener { _, _ -> setFormEnabled() }
            includeTopUpInfo.setOnCheckedChangeListener { _, _ -> setFormEnabled() }
        }
    }

    private fun setupFileFormats() {
        // Options come from a string array resource. The selected item's text is later sent as the
        // format.
        val adapter = ArrayAdapter.createFromResource(
            activity as Context,
            R.array.card_operations_report_formats,
            R.layout.spinner_file_format
        )
        adapter.setDropDownViewResource(R.layout.spinner_file_format_item)
        binding.fileFormat.adapter = adapter
    }

    private fun bindButtons() {
        binding.buildReport.setOnClickListener { onBuildReportClick(it) }
    }

    private fun onBuildReportClick(view: View) {
        binding.run {
            showProgressDialog()

            // Both dates are formatted as yyyy-MM-dd, so the time of day is dropped from the
            // request.
            val filter = Filter(
                RequestDateFormat.format(filterDateFromSelector.date),
                RequestDateFormat.format(filterDateToSelector.date)
            )

            // These checkboxes map onto the filter flags. getFormEnabled keeps at least one of
            // them checked before the button can be pressed.
            filter.includeTopUps = includeTopUpInfo.isChecked()
            filter.includeRides = includeTripInfo.isChecked()

            // Sends the current card id, the filter, the raw email text and the selected format
            // string. The callback receives either a response or a throwable.
            RxUtils.comfortableSubscribe(
                Manager.getInstance().transportCardServiceWorker.sendTransportCardHistory(
                    ApplicationWrapper.userInfoStorage.currentTransportCard?.id!!,
                    filter,
                    emailToSendReport.text.toString(),
                    fileFormat.selectedItem.toString()
                ),
                ApplicationWrapper.context,
                object : RxUtils.DefaultComfortableCallback<BaseResponse>() {
                    override fun onResult(response: BaseResponse?, throwable: Throwable?) {
                        // The progress dialog is hidden first on every outcome, including errors.
                        hideProgressDialog()
                        if (response != null) {
                            // No dialog is shown if the fragment is detached, because
                            // requireActivity would throw.
                            if (activity != null) {
                                AlertDialog.Builder(requireActivity())
                                    .setTitle(
                                        if (response.isOk) R.string.basic_server_operation_succeed
                                        else R.string.basic_server_operation_failed
                                    )
                                    .setMessage(
                                        if (response.isOk) getString(R.string.transport_card_history_operation_succeed)
                                        else response.message
                                    )
                                    .setPositiveButton(R.string.ok) { _, _ ->
                                        parentFragmentManager.popBackStack()
                                    }
                                    .show()
                            }
                        } else {
                            // Reached only when no response arrived; the throwable is passed on to
                            // the shared network error handler.
                            catchNetworkError(throwable)
                        }
                    }
                }
            )
        }
    }

    private fun setFormEnabled() {
        binding.buildReport.isEnabled = getFormEnabled()
    }

    /**
     * Checks run in order: at least one include box, non-empty text, valid email, then from ≤ to
     * and a span ≤ MAX_INTERVAL. For example, 181 days apart gives 181 * 86400000 > 15552000000,
     * so the result is false.
     */
    private fun getFormEnabled(): Boolean {
        binding.apply {
            when {
                // Both "Include" CheckBoxes are false
                !includeTripInfo.isChecked and !includeTopUpInfo.isChecked -> return false
                // Null text is treated like empty text and disables the button.
                emailToSendReport.text?.isEmpty() ?: true -> return false
                !emailToSendReport.text.toString().isValidEmail() -> return false
            }

            if (binding.filterDateToSelector.date < binding.filterDateFromSelector.date)
                return false

            if (binding.filterDateToSelector.date.time - binding.filterDateFromSelector.date.time > MAX_INTERVAL)
                return false
        }

        return true
    }
}
