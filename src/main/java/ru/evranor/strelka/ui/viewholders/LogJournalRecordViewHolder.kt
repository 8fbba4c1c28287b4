/*
 * RecyclerView holder for a log record row that returns the date, tag and message text views from
 * its binding.
 */
package ru.evranor.strelka.ui.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.evranor.strelka.databinding.ItemLogJournalRecordBinding

/**
 * The public `v` gives direct access to the rest of the binding.
 */
class LogJournalRecordViewHolder(val v: ItemLogJournalRecordBinding) : RecyclerView.ViewHolder(v.root) {

    fun getLogDateTextView() : TextView {
        return v.logDateTextView
    }

    fun getLogTagTextView() : TextView {
        return v.logTagTextView
    }

    fun getLogMessageTextView() : TextView {
        return v.logMessageTextView
    }
}
