/*
 * Holds a date range for filtering card operations and publishes it through LiveData. The range
 * starts as the last defaultDays days up to now. showFilterDlg opens a dialog whose two date
 * selectors write straight into the private start and end fields. Only Apply checks the range and
 * posts it with showFilterInfo true, while Discard restores the default range and posts it with
 * showFilterInfo false.
 */
package ru.evranor.strelka.ui.fragments.TranspoprtCardOperations

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.afollestad.materialdialogs.MaterialDialog

import java.util.Date

import ru.evranor.strelka.R
import ru.evranor.strelka.ui.widgets.DateSelector

class FilterManager(private val maxDays: Int = 180, private val defaultDays: Int = 3) {

    data class Filter(val start: Date, val end: Date, val showFilterInfo: Boolean)

    private var isFilterEnabled = false
    private val _filter = MutableLiveData<Filter>()
    val filter: LiveData<Filter> = _filter

    /**
     * Declaration order matters here: defaultStartDate reads filterEndDate, so the end must be
     * initialised before the start.
     */
    private var filterEndDate: Date = defaultEndDate()
    private var filterStartDate: Date = defaultStartDate()

    init {
        // postValue delivers on the main thread, so observers receive this default, unapplied
        // range shortly after construction.
        _filter.postValue(Filter(start = filterStartDate, end = filterEndDate, showFilterInfo = isFilterEnabled))
    }

    private fun defaultEndDate(): Date {
        return Date()
    }

    private fun defaultStartDate(): Date {
        // With defaultDays 3 the start is exactly 72 hours before the end; 24L keeps the
        // millisecond product in Long.
        return Date(filterEndDate.time - defaultDays * 24L * 3600 * 1000)
    }

    fun showFilterDlg(context: Context) {
        val dialog = MaterialDialog.Builder(context)
                .title(context.getString(R.string.dialog_filter_title))
                .customView(R.layout.dialog_operations_filter, true)
                .positiveText(context.getString(R.string.dialog_filter_button_apply))
                .negativeText(context.getString(R.string.dialog_filter_button_discard))
                .onPositive { _, _ ->
                    if (filterStartDate.after(filterEndDate)) {
                        // A start after the end is refused without posting, but the picked dates
                        // stay in the fields, so the next dialog reopens with them.
                        Toast.makeText(context, context.getString(R.string.operation_filter_date_error_1), Toast.LENGTH_SHORT).show()
                        isFilterEnabled = false
                    } else if (filterEndDate.time - filterStartDate.time > maxDays * 24L * 3600 * 1000) {
                        // The limit is compared in milliseconds: with maxDays 180 a span of
                        // exactly 180 days passes and anything longer is refused.
                        Toast.makeText(context, context.getString(R.string.operation_filter_date_error_2, maxDays), Toast.LENGTH_SHORT).show()
                        isFilterEnabled = false
                    } else {
                        isFilterEnabled = true
                        // This is the only path that posts a range with showFilterInfo true.
                        _filter.postValue(Filter(start = filterStartDate, end = filterEndDate, showFilterInfo = isFilterEnabled))
                    }
                }
                .onNegative { _, _ ->
                    isFilterEnabled = false
                    // the default start date is computed from the end date, so reset the end first
                    filterEndDate = defaultEndDate()
                    filterStartDate = defaultStartDate()
                    _filter.postValue(Filter(start = filterStartDate, end = filterEndDate, showFilterInfo = isFilterEnabled))

                }
                .show()
        // The selectors are wired after show(), and every change is stored at once rather than on
        // Apply.
        with(dialog.view.findViewById<DateSelector>(R.id.operations_filter_date_begin)) {
            onDateChangedListener = object : DateSelector.IOnDateChangedListener {
                override fun onDateChanged(date: Date) {
                    filterStartDate = date
                }
            }
            date = filterStartDate
        }
        with(dialog.view.findViewById<DateSelector>(R.id.operations_filter_date_end)) {
            onDateChangedListener = object : DateSelector.IOnDateChangedListener {
                override fun onDateChanged(date: Date) {
                    filterEndDate = date
                }
            }
            date = filterEndDate
        }
    }
}
