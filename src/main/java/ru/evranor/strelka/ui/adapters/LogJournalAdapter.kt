/*
 * Binds a fixed list of LogMessage records to a RecyclerView, one row per record, copying the
 * date, tag and message text into the holder's views.
 */
package ru.evranor.strelka.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.evranor.strelka.databinding.ItemLogJournalRecordBinding
import ru.evranor.strelka.log.flow.LogMessage
import ru.evranor.strelka.ui.viewholders.LogJournalRecordViewHolder

/**
 * records is read directly, so the row count and the bindings follow the list that was passed in.
 */
class LogJournalAdapter (val records: List<LogMessage>):
    RecyclerView.Adapter<LogJournalRecordViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogJournalRecordViewHolder {
        val binding = ItemLogJournalRecordBinding.inflate(LayoutInflater.from(parent.context),
            parent, false)
        return LogJournalRecordViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return records.size
    }

    /**
     * All three texts are set on each bind, so reused rows never keep text from an earlier record.
     */
    override fun onBindViewHolder(holder: LogJournalRecordViewHolder, position: Int) {
        val message = records[position]
        holder.getLogDateTextView().text = message.date
        holder.getLogTagTextView().text = message.tag
        holder.getLogMessageTextView().text = message.message
    }
}
