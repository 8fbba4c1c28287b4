/*
 * RecyclerView holder for an operation history row that copies four views out of its binding once,
 * at construction.
 */
package ru.evranor.strelka.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import ru.evranor.strelka.databinding.ItemOperationHistoryBinding

class TransportCardOperationsViewHolder(v: ItemOperationHistoryBinding) : RecyclerView.ViewHolder(v.root) {
    val operationsIconImageView = v.operationsIcon
    val titleTextView = v.titleTextView
    val dateTextView = v.dateTextView
    val amountTextView = v.amountTextView
}
