package ru.evranor.strelka.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.databinding.ItemOperationHistoryBinding
import ru.evranor.strelka.model.interfaces.TransportCardOperation
import ru.evranor.strelka.model.objects.PaymentOperation
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.ui.viewholders.TransportCardOperationsViewHolder
import ru.evranor.strelka.ui.viewholders.fillViewHolder
import ru.evranor.strelka.utils.preferences.PreferenceUtils

/**
 * Keeps a card's operation history for a BaseAdapter list. It holds a full sorted list and a
 * filtered copy, and only the filtered copy is shown. addOperations merges, re-sorts and resets
 * the filter to all entries. setMode rebuilds the filter as everything, trips only or payments
 * only. Only setMode calls notifyDataSetChanged, so after addOperations or clear the caller has to
 * trigger a refresh.
 */
class TransportCardOperationsAdapter : BaseAdapter() {

    /**
     * Read for every row, so toggling the preference shows on the next refresh.
     */
    val strictDateMode: Boolean
        get() = PreferenceUtils.readStrictDateMode()

    /**
     * This is the master list, kept in the natural order of TransportCardOperation, which must be
     * Comparable for sort to compile.
     */
    private val transportCardOperations = ArrayList<TransportCardOperation>()

    /**
     * This list is what getCount, getItem and getView read, and every change rebuilds it
     * wholesale.
     */
    private val filteredTransportCardOperations = ArrayList<TransportCardOperation>()

    companion object {
        const val ALL_MODE = 0
        const val DEBITING_MODE = 1
        const val REPLENISHMENTS_MODE = 2
        // Rows are inflated with this application-wide context, not the parent view's.
        private val context: Context
            get() = ApplicationWrapper.context
    }

    fun addOperations(operations: List<TransportCardOperation>) {
        transportCardOperations.addAll(operations)
        // Duplicates are not removed, so adding the same batch twice lists each operation twice.
        transportCardOperations.sort()
        filteredTransportCardOperations.clear()
        // This drops any active filter back to everything and does not notify the list.
        filteredTransportCardOperations.addAll(transportCardOperations)
    }

    fun clear() {
        transportCardOperations.clear()
        filteredTransportCardOperations.clear()
    }

    fun setMode(mode: Int) {
        filteredTransportCardOperations.clear()
        // An unknown mode such as 3 leaves the filtered list empty, so zero rows show.
        when (mode) {
            ALL_MODE -> filteredTransportCardOperations.addAll(transportCardOperations)
            // Operations that are neither TCardTrip nor PaymentOperation appear only in ALL_MODE.
            DEBITING_MODE -> filteredTransportCardOperations.addAll(transportCardOperations.filterIsInstance<TCardTrip>())
            REPLENISHMENTS_MODE -> filteredTransportCardOperations.addAll(transportCardOperations.filterIsInstance<PaymentOperation>())
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return filteredTransportCardOperations.size
    }

    override fun getItem(position: Int): Any {
        return filteredTransportCardOperations[position]
    }

    override fun getView(position: Int, convertView: View?, parentViewGroup: ViewGroup): View {
        val inflater = LayoutInflater.from(context)
        // Each call inflates a fresh row, so nothing carries over from earlier rows.
        val binding = ItemOperationHistoryBinding.inflate(inflater)
        val viewHolder = TransportCardOperationsViewHolder(binding)
        viewHolder.fillViewHolder(filteredTransportCardOperations[position], strictDateMode)
        return binding.root
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions in the filtered list, so the same operation can be at 5 under ALL_MODE
        // and at 2 under DEBITING_MODE.
        return position.toLong()
    }

}
