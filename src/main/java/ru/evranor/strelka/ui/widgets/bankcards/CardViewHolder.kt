/*
 * Binds RecyclerView rows for a list of payment cards, with one holder variant for a saved card
 * and one for the row that adds a new card. BankVH fills its views from a PaymentCard and routes
 * taps to the two optional callbacks given to bind. AddVH passes the typed alias to an IOnAdd
 * callback. Views are looked up once per holder and reused across binds.
 */
package ru.evranor.strelka.ui.widgets.bankcards

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ru.evranor.strelka.R
import ru.evranor.strelka.model.interfaces.IOnAdd
import ru.evranor.strelka.model.interfaces.IOnClick
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.utils.ktx.setVisible

sealed class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class BankVH(itemView: View) : CardViewHolder(itemView) {

        private val number = itemView.findViewById<TextView>(R.id.cardNumber)
        private val overflow = itemView.findViewById<ImageView>(R.id.cardOverflow)
        private val menu = itemView.findViewById<ImageButton>(R.id.cardMenu)
        private val status = itemView.findViewById<TextView>(R.id.cardStatus)
        private val background = itemView.findViewById<ImageView>(R.id.cardBackground)

        /**
         * Listeners are set again on every call because a recycled holder may show a different
         * card. Callbacks are null-checked only when tapped, so passing null makes those taps do
         * nothing.
         */
        fun bind(card: PaymentCard, menuClick: IOnClick<PaymentCard>?, confirmClick: IOnClick<PaymentCard>?) {
            number.text = card.format()
            menu.setOnClickListener {
                menuClick?.onClick(card)
            }
            background.setImageResource(card.imageRes())

            val isConfirmed = card.isConfirmed
            overflow.setVisible(!isConfirmed)
            status.setVisible(!isConfirmed)
            if (!isConfirmed) {
                status.setOnClickListener {
                    confirmClick?.onClick(card)
                }
            }
            // A long press opens the same menu as the menu button, and returning true consumes the
            // event.
            itemView.setOnLongClickListener {
                menuClick?.onClick(card)
                true
            }
        }

    }

    class AddVH(itemView: View) : CardViewHolder(itemView) {

        private val addBtn = itemView.findViewById<TextView>(R.id.btnAdd)
        /**
         * This is nullable because findViewById returns null when the layout has no such view. In
         * that case orEmpty makes the add callback receive an empty string.
         */
        private val alias: EditText? = itemView.findViewById(R.id.cardAlias)

        fun setOnAddListener(addClick: IOnAdd?) {
            addBtn.setOnClickListener {
                addClick?.add(alias?.text?.toString().orEmpty())
            }
        }
    }
}
