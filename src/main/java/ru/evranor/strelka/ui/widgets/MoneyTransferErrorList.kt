/*
 * A RecyclerView that shows MoneyTransferErrorModel entries as a vertical list. Nothing appears
 * until setup() installs a linear layout manager and an adapter. The adapter sets each row's text
 * from its model. Its click handler first runs the shared beforeAction and then that item's own
 * action.
 */
package ru.evranor.strelka.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.ItemMoneyTransferErrorBinding
import ru.evranor.strelka.ui.viewmodel.MoneyTransferErrorModel

class MoneyTransferErrorList : RecyclerView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    /**
     * Calling this again replaces both the layout manager and the adapter. The list is taken as
     * given, and later changes to it are not announced to the adapter.
     */
    fun setup(errors: List<MoneyTransferErrorModel>, beforeAction: () -> Unit) {
        layoutManager = LinearLayoutManager(context)
        adapter = MoneyTransferErrorAdapter(errors, beforeAction)
    }

    /**
     * The binding is created once per holder and reused each time a recycled holder is bound
     * again.
     */
    class MoneyTransferErrorViewHolder(val v: View) : RecyclerView.ViewHolder(v) {
        val binding = ItemMoneyTransferErrorBinding.bind(v)

        /**
         * Each call replaces the item view's previous listener. A recycled holder therefore
         * triggers only its most recently bound item.
         */
        fun setOnClickListener(action: () -> Unit) =
            v.setOnClickListener { action() }

    }

    class MoneyTransferErrorAdapter(
        val values: List<MoneyTransferErrorModel>,
        val beforeAction: () -> Unit
    ): RecyclerView.Adapter<MoneyTransferErrorViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoneyTransferErrorViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_money_transfer_error, parent, false)
            return MoneyTransferErrorViewHolder(view)
        }

        override fun getItemCount(): Int {
            return values.size
        }

        override fun onBindViewHolder(holder: MoneyTransferErrorViewHolder, position: Int) {
            val item = values[position]

            holder.binding.moneyTransferErrorText.text = item.text
            // The order matters: beforeAction (hiding the dialog, in the dialog builder) runs
            // before item.action.
            holder.setOnClickListener {
                beforeAction()
                item.action()
            }
        }
    }

}
