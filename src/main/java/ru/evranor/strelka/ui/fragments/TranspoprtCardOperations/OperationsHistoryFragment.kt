/*
 * Shows the current transport card's operation history in a list, with a toolbar spinner that
 * picks the adapter mode and an options-menu dialog that sets a date range filter. The first view
 * creation calls requestOperationsInfo, which uses the default selector, or a filtered selector
 * when a range has been applied. Both paths end in shared success and failure callbacks that
 * refill the adapter, reapply the spinner mode and update the empty-list text. spinnerPosition and
 * isNetworkError are shared between the spinner listener and those callbacks. The spinner is added
 * to the toolbar in onResume and removed in onPause, so it is rebuilt on every resume.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations

import android.app.ActionBar
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog

import java.text.SimpleDateFormat
import java.util.Date

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.FragmentOperationsHistoryBinding
import ru.evranor.strelka.model.interfaces.TransportCardOperation
import ru.evranor.strelka.model.objects.Filter
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.storage.OperationHistoryCacheStorage
import ru.evranor.strelka.ui.adapters.OperationsHistorySpinnerAdapter
import ru.evranor.strelka.ui.adapters.TransportCardOperationsAdapter
import ru.evranor.strelka.ui.fragments.BaseFragmentForConfirmedTransportCard
import ru.evranor.strelka.ui.fragments.bankcards.CardTripDetailsFragment
import ru.evranor.strelka.ui.widgets.DateSelector
import ru.evranor.strelka.utils.DataManagers.OperationHistorySelector
import ru.evranor.strelka.utils.viewBinding
import ru.evranor.strelka.utils.ktx.isIllegalState
import ru.evranor.strelka.utils.preferences.PreferenceUtils

class OperationsHistoryFragment: BaseFragmentForConfirmedTransportCard() {
    private val binding by viewBinding(FragmentOperationsHistoryBinding::bind)

    lateinit var transportCardOperationsAdapter: TransportCardOperationsAdapter
    /**
     * Controls whether the range label is shown and which selector requestOperationsInfo uses. The
     * dialog sets it false when the range is rejected or discarded.
     */
    private var isFilterEnabled = false

    private val dateFormat = SimpleDateFormat("dd.MM.yyyy")
    private val requestDateFormat = SimpleDateFormat("yyyy-MM-dd")

    internal var filterEndDate = Date()
    /**
     * The default range runs from 72 hours before now (72*60*60*1000 = 259,200,000 ms, which fits
     * in Int) up to now. Both dates persist between dialog openings because the dialog preloads
     * them.
     */
    internal var filterStartDate = Date(filterEndDate.time - 72 * 60 * 60 * 1000)

    /**
     * Set by the failure callback and cleared by the success callback. When the list is empty it
     * makes the error text win over the per-mode empty text.
     */
    private var isNetworkError = false

    lateinit var spinnerContainer: View
    /**
     * Used both as the adapter mode and as the key for the empty text. It is reapplied with
     * setMode after every reload.
     */
    private var spinnerPosition = 0

    private var isAlreadyLoaded = false

    /**
     * Lazy because requireContext() only works while the fragment is attached.
     */
    private val operationHistoryCacheStorage : OperationHistoryCacheStorage by lazy { OperationHistoryCacheStorage(requireContext())}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The adapter is created here rather than with the view, so its rows outlive view
        // recreation, which lets onViewCreated skip reloading.
        transportCardOperationsAdapter = TransportCardOperationsAdapter()
    }

    override fun onResume() {
        super.onResume()
        supportActionBar.title = ""
        supportActionBar.show()

        toolBar.setBackgroundColor(
            resources.getColor(
                R.color.color_primary
            )
        )

        // A new container is inflated and added on every resume. The removal in onPause keeps
        // containers from piling up in the toolbar.
        spinnerContainer = LayoutInflater.from(activity).inflate(
            R.layout.toolbar_spinner,
            toolBar, false)

        val lp = ActionBar.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        toolBar.addView(spinnerContainer, lp)

        val spinner = spinnerContainer.findViewById<Spinner>(R.id.toolbar_spinner)
        // Confirmed cards get the full filter list; unconfirmed cards get the limited array.
        if(currentTransportCard.isCardConfirmed) {
            val adapter = OperationsHistorySpinnerAdapter(
                resources.getStringArray(
                    R.array.last_operations_filter_values
                )
            )
            spinner.adapter = adapter
        } else {//карта не подтверждена - показать сокращенный список
            val adapter = OperationsHistorySpinnerAdapter(
                resources.getStringArray(
                    R.array.last_operations_filter_values_limited
                )
            )
            spinner.adapter = adapter
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Picking position TRIPS_INDEX on an unconfirmed card asks for confirmation, but
                // the selection below is applied either way.
                if(TRIPS_INDEX == position && !currentTransportCard.isCardConfirmed) {
                    askForConfirmation()
                }
                spinnerPosition = position
                // The empty-text check reads the adapter's count after the mode has been changed.
                transportCardOperationsAdapter.setMode(spinnerPosition)
                updateNoOperationsText()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }
    }

    override fun onPause() {
        super.onPause()

        toolBar.removeView(spinnerContainer)
    }

    override val dialogTextResourceId: Int
            get() = R.string.must_input_card_code
    override val closeFragmentOnCancelConfirmation: Boolean
        get() = false
    override val checkCardConfirmedOnResume: Boolean
        get() = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding delegate calls bind on this inflated view, so the layout must be inflated
        // here.
        return inflater.inflate(R.layout.fragment_operations_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOperationsHistoryList()

        // Loading happens only on the first view creation of this instance. A recreated view
        // reuses the adapter's rows instead of requesting them again.
        if(!isAlreadyLoaded) {
            isAlreadyLoaded = true
            requestOperationsInfo()
        }
    }

    private fun setupOperationsHistoryList() {
        binding.operationsHistoryListView.apply {
            adapter = transportCardOperationsAdapter

            setOnItemClickListener { _, _, position, _ ->
                val operation =
                    transportCardOperationsAdapter.getItem(position) as TransportCardOperation
                // Only trips open a details screen; taps on other operation types do nothing.
                if(operation is TCardTrip)
                    showTripDetails(operation)
            }

            // Toggles the strict date preference and redraws rows. Returning true consumes the
            // long press.
            setOnItemLongClickListener { _, _, _, _ ->
                PreferenceUtils.toggleStrictDateMode()
                transportCardOperationsAdapter.notifyDataSetChanged()
                true
            }
        }
    }

    private fun showTripDetails(tripOperation: TCardTrip) {
        val currentTCard = ApplicationWrapper.userInfoStorage.currentTransportCard!!
        mainActivity.addFragment(
            CardTripDetailsFragment.newInstance(tripOperation, currentTCard),
            true
        )
    }

    private fun updateNoOperationsText() {
        // The failure callback does not clear the adapter, so after an earlier successful load the
        // old rows stay visible and the error text stays hidden. The error text only shows when
        // the list is empty.
        if(transportCardOperationsAdapter.count > 0) {
            binding.noOperationsText.text = ""
            binding.noOperationsText.visibility = View.GONE
        } else {
            if (isNetworkError) {
                binding.noOperationsText.setText(R.string.operations_list_error)
            } else {
                when(spinnerPosition) {
                    TransportCardOperationsAdapter.DEBITING_MODE -> binding.noOperationsText.setText(R.string.operations_list_debting_empty)
                    TransportCardOperationsAdapter.REPLENISHMENTS_MODE -> binding.noOperationsText.setText(R.string.operations_list_replenishments_empty)
                    else ->	binding.noOperationsText.setText(R.string.operations_list_all_empty)
                }
            }

            binding.noOperationsText.visibility = View.VISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.last_operations_list, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.operations_filter_menu_item) {
            val dialog = MaterialDialog.Builder(requireContext())
                    .title(getString(R.string.dialog_filter_title))
                    .customView(R.layout.dialog_operations_filter, true)
                    .positiveText(getString(R.string.dialog_filter_button_apply))
                    .negativeText(getString(R.string.dialog_filter_button_discard))
                    .onPositive { _, _ ->
                        if (filterStartDate.after(filterEndDate)) {
                            // Rejects a start date after the end date, and ranges longer than 180
                            // days. 180L keeps the product in Long, since 15,552,000,000 ms
                            // overflows Int. Example: a range from the first of January to the
                            // first of July in a non-leap year spans 181 days and is rejected. A
                            // rejected range sends no request, so the list keeps its current rows.
                            Toast.makeText(context, getString(R.string.operation_filter_date_error_1), Toast.LENGTH_SHORT).show()
                            isFilterEnabled = false
                        } else if (filterEndDate.time - filterStartDate.time > 180L * 24 * 60 * 60 * 1000) {
                            Toast.makeText(context, getString(R.string.operation_filter_date_error_2, 180), Toast.LENGTH_SHORT).show()
                            isFilterEnabled = false
                        } else {
                            isFilterEnabled = true
                            requestOperationsInfo()
                        }
                    }
                    .onNegative { _, _ ->
                        isFilterEnabled = false
                        // Discarding turns the filter off and reloads the default history.
                        requestOperationsInfo()
                    }
                    .show()
            // The selectors write into filterStartDate and filterEndDate as soon as the user
            // changes them, not when Apply is pressed. Discarded or rejected choices are therefore
            // still preloaded the next time the dialog opens.
            dialog.view
                .findViewById<DateSelector>(R.id.operations_filter_date_begin)
                .apply {
                    onDateChangedListener = object : DateSelector.IOnDateChangedListener {
                        override fun onDateChanged(date: Date) {
                            filterStartDate = date
                        }
                    }
                    date = filterStartDate
                }

            dialog.view.findViewById<DateSelector>(R.id.operations_filter_date_end).apply {
                onDateChangedListener = object : DateSelector.IOnDateChangedListener {
                    override fun onDateChanged(date: Date) {
                        filterEndDate = date
                    }
                }
                date = filterEndDate
            }

            return true
        }
        return false
    }

    private fun prepareRequestDate(date: Date): String {
        // Requests use a zero-padded year-month-day string, while the label uses day.month.year
        // through dateFormat.
        return requestDateFormat.format(date)
    }

    private fun requestOperationsInfo() {
        // The callbacks repeat this check because they may run after the fragment's state has
        // changed.
        if (isIllegalState()) return

        // The progress dialog is hidden only inside the callbacks, and only when the state check
        // passes.
        showProgressDialog()
        if(isFilterEnabled) {
            binding.operationsFilterText.visibility = View.VISIBLE
            binding.operationsFilterText.text = String.format(
                getString(R.string.operation_filter_from_to),
                dateFormat.format(filterStartDate),
                dateFormat.format(filterEndDate)
            )
        } else {
            binding.operationsFilterText.visibility = View.GONE
        }

        // The explicit Unit gives both lambdas the function types the selector expects.
        val onSucceed = { transportCardOperations: List<TransportCardOperation> ->
            if (!isIllegalState()) {
                hideProgressDialog()

                isNetworkError = false
                transportCardOperationsAdapter.apply {
                    // Clearing and then adding replaces the rows instead of appending to them.
                    // setMode then reapplies the current spinner choice to the new data.
                    clear()
                    addOperations(transportCardOperations)
                    setMode(spinnerPosition)
                }
                updateNoOperationsText()
            }
            Unit
        }
        val onFailed = {
            if (!isIllegalState()) {
                hideProgressDialog()
                isNetworkError = true
                updateNoOperationsText()
            }
            Unit
        }

        if (isFilterEnabled) {
            val operationHistorySelector = OperationHistorySelector(requireContext(),
                Filter(prepareRequestDate(filterStartDate), prepareRequestDate(filterEndDate)))
            operationHistorySelector.selectOperationHistory(onSucceed, onFailed)
        } else {
            // кэшируем три последние операции карты
            val cacheStorage = operationHistoryCacheStorage
            // Only unfiltered loads are cached. The entry is keyed by card number and holds the
            // first three operations after sorting, or fewer if fewer arrived. It is written
            // before onSucceed and outside its state check. The cache is read into a local first
            // so the lazy storage is created while the fragment is attached.
            val cacheAndSucceed = { transportCardOperations: List<TransportCardOperation> ->
                cacheStorage.put(currentTransportCard.cardNum!!, transportCardOperations.sorted().take(3))
                onSucceed(transportCardOperations)
            }

            val operationHistorySelector = OperationHistorySelector.getDefault(requireContext())
            operationHistorySelector.selectOperationHistory(cacheAndSucceed, onFailed)
        }
    }

    companion object {
        /**
         * The spinner position that triggers the confirmation prompt for unconfirmed cards.
         */
        private const val TRIPS_INDEX = 1
    }
}
