/*
 * RecyclerView holder for a digitalized card row that exposes five text views from its binding
 * through getter methods.
 */
package ru.evranor.strelka.ui.viewholders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.evranor.strelka.databinding.ItemDigitalizedCardBinding

/**
 * The binding stays public as `v`, so callers can also reach it directly.
 */
class DigitalizedCardViewHolder(val v: ItemDigitalizedCardBinding)
    : RecyclerView.ViewHolder(v.root) {

    fun getTitleTextView() : TextView {
        return v.titleTextView
    }

    fun isActiveTextView() : TextView {
        return v.isActiveTextView
    }

    fun isDefaultTextView() : TextView {
        return v.isDefaultTextView
    }

    fun getPaymentKeysTextView() : TextView {
        return v.paymentKeysTextView
    }

    fun getStateTextView() : TextView {
        return v.stateTextView
    }

}
