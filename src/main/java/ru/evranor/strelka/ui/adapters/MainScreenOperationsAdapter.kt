/*
 * Shows transport card operations in a RecyclerView. Rows are filled through fillViewHolder, and
 * while no list is set they are cleared through resetViewHolder.
 */
package ru.evranor.strelka.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.evranor.strelka.databinding.ItemOperationHistoryBinding
import ru.evranor.strelka.model.interfaces.TransportCardOperation
import ru.evranor.strelka.ui.viewholders.TransportCardOperationsViewHolder
import ru.evranor.strelka.ui.viewholders.fillViewHolder
import ru.evranor.strelka.ui.viewholders.resetViewHolder

class MainScreenOperationsAdapter : RecyclerView.Adapter<TransportCardOperationsViewHolder>() {
    /**
     * Null means no list is set yet; an empty list shows no rows, unlike null.
     */
    var operations: List<TransportCardOperation>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransportCardOperationsViewHolder {
        val binding = ItemOperationHistoryBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return TransportCardOperationsViewHolder(binding)
    }

    // Until operations are set, three empty placeholder rows are shown
    override fun getItemCount() = operations?.size ?: 3

    override fun onBindViewHolder(holder: TransportCardOperationsViewHolder, position: Int) {
        // While operations is null, get is skipped and position only indexes one of the
        // placeholder rows.
        val operation = operations?.get(position)
        // The title is capped at one line on every bind, before the fill or reset.
        holder.titleTextView.maxLines = 1
        if (operation != null) {
            holder.fillViewHolder(operation, false)
        } else {
            holder.resetViewHolder()
        }
    }
}
