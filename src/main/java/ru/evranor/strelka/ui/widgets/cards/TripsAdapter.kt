/*
 * Turns a list of TCardTrip items into operation-history rows. Each row is filled through the
 * fillViewHolder extension, and taps on a row go to an optional click callback. The items come
 * from the base adapter's items list.
 */
package ru.evranor.strelka.ui.widgets.cards

import android.view.LayoutInflater
import android.view.ViewGroup

import ru.evranor.strelka.databinding.ItemOperationHistoryBinding
import ru.evranor.strelka.model.interfaces.IOnClick
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.ui.viewholders.TransportCardOperationsViewHolder
import ru.evranor.strelka.ui.viewholders.fillViewHolder
import ru.evranor.strelka.utils.GenericRecycleViewAdapter

class TripsAdapter: GenericRecycleViewAdapter<TCardTrip, TransportCardOperationsViewHolder>() {

    /**
     * Optional, and while it is null, row taps do nothing. It is read at tap time, so setting it
     * after binding still takes effect.
     */
    var onTripClicked: IOnClick<TCardTrip>? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransportCardOperationsViewHolder {
        val binding = ItemOperationHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TransportCardOperationsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransportCardOperationsViewHolder, position: Int) {
        val trip: TCardTrip = items[position]
        holder.fillViewHolder(trip)
        // The listener is replaced on every bind, so a recycled row reports the trip it shows now
        // rather than an earlier one.
        holder.itemView.setOnClickListener {
            onTripClicked?.onClick(trip)
        }
    }
}
