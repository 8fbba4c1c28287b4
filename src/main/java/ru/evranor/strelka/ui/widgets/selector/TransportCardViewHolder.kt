/*
 * Fills one recycler row either as an "add card" placeholder, when the model is null, or as a tile
 * for an existing card. bind picks the path. bindAdd and bindCard each set every visibility and
 * listener that the other path changes, because a recycled holder may still show the previous
 * item's state. bindCard hands the virtual-card views to setVirtualState and takes status text,
 * image and clickability from the card's overflow object. The companion maps a category string to
 * the card face drawable.
 */
package ru.evranor.strelka.ui.widgets.selector

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmStatic

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.ui.widgets.VirtualState
import ru.evranor.strelka.utils.ktx.setVisible

class TransportCardViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Views are looked up once when the holder is built and reused on every later bind of this
     * recycled row.
     */
    private val cardBackground: ImageView = itemView.findViewById(R.id.cardBackground)
    private val cardOverflow: ImageView = itemView.findViewById(R.id.cardOverflow)
    private val cardNumber: TextView = itemView.findViewById(R.id.card_number)
    private val cardStatus: TextView = itemView.findViewById(R.id.card_status)
    private val cardStatusIcon: ImageButton = itemView.findViewById(R.id.card_status_icon)
    private val cardMenu: View = itemView.findViewById(R.id.cardMenu)
    private val addInfoLayout: View = itemView.findViewById(R.id.addInfoLayout)
    private val scanBarCodeLayout: View = itemView.findViewById(R.id.scanBarcodeLayout)
    private val border: View = itemView.findViewById(R.id.virtualBorder)
    private val label: LinearLayout = itemView.findViewById(R.id.virtualLabel)
    private val icon: ImageView = itemView.findViewById(R.id.virtualLabelIcon)
    private val nfcIcon: ImageView = itemView.findViewById(R.id.nfcIcon)

    /**
     * A null card requires both addClicked and scanBarcodeClicked, and a non-null card requires
     * listeners; a missing one fails at the `!!` and throws a NullPointerException.
     */
    fun bind(
        card: TCardModel?,
        listeners: TransportCardListeners? = null,
        menuClicked: ITCardClicked? = null,
        scanBarcodeClicked: (() -> Unit)? = null,
        addClicked: (() -> Unit)? = null
    ) {
        if (card == null) {
            this.bindAdd(addClicked!!, scanBarcodeClicked!!)
        } else {
            this.bindCard(card, listeners!!, menuClicked)
        }
    }

    /**
     * Undoes everything bindCard may have left on this row: card-only views are hidden, the status
     * listeners and the long-press handler are cleared, and the tap now goes to addClicked.
     */
    private fun bindAdd(addClicked: (() -> Unit), scanClicked: () -> Unit) {
        cardBackground.setImageDrawable(
            AppCompatResources.getDrawable(
                ApplicationWrapper.context,
                R.drawable.add_card_background_shape
            )
        )
        addInfoLayout.setVisibility(View.VISIBLE)
        cardNumber.setVisibility(View.GONE)
        cardMenu.setVisibility(View.GONE)
        border.visibility = View.GONE
        label.visibility = View.GONE
        nfcIcon.visibility = View.GONE
        cardOverflow.setImageResource(R.drawable.strelka_card_empty_overflow)
        // The status text is emptied, not hidden, so the view keeps its place in the layout.
        cardStatus.setText("")
        cardStatus.setOnClickListener(null)
        cardStatusIcon.setOnClickListener(null)
        cardStatusIcon.setVisible(false)
        scanBarCodeLayout.visibility = View.VISIBLE
        scanBarCodeLayout.setOnClickListener { scanClicked() }
        itemView.setOnClickListener { addClicked() }
        itemView.setOnLongClickListener(null)
    }

    /**
     * With NONE, the border, label and NFC icon are all hidden. With any other state they are
     * shown, and their backgrounds and icons come from that state's own methods.
     */
    private fun setVirtualState(card: TCardModel) {
        if (card.virtualState == VirtualState.NONE) {
            border.setVisible(false)
            label.setVisible(false)
            nfcIcon.setVisible(false)
        } else {
            border.setVisible(true)
            label.setVisible(true)
            nfcIcon.setVisible(true)
            label.setBackgroundResource(card.virtualState.labelBackground())
            border.setBackgroundResource(card.virtualState.border())
            icon.setImageDrawable(
                AppCompatResources.getDrawable(
                    ApplicationWrapper.context,
                    card.virtualState.labelIcon()
                )
            )
            nfcIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    ApplicationWrapper.context,
                    card.virtualState.virtualCardStatusIcon()
                )
            )
        }
    }

    /**
     * Mirrors bindAdd's resets so that no add-row tap or scan handler outlives a rebind.
     */
    private fun bindCard(
        card: TCardModel,
        listeners: TransportCardListeners,
        menuClicked: ITCardClicked?
    ) {
        setVirtualState(card)
        addInfoLayout.visibility = View.GONE
        scanBarCodeLayout.visibility = View.GONE
        // A plain tap on the row does nothing. A long press and a tap on the menu both pass this
        // card to menuClicked. When menuClicked is null, the long press still returns true, so it
        // is consumed.
        itemView.setOnClickListener(null)
        itemView.setOnLongClickListener {
            menuClicked?.onClicked(card)
            true
        }
        cardNumber.visibility = View.VISIBLE
        // A null card number is formatted as an empty string.
        cardNumber.text =
            ApplicationWrapper.textFormatter.formatCardNumber(card.cardNum ?: "")
        cardBackground.setImageResource(getCardImageResource(card.cardCategory))
        cardMenu.visibility = View.VISIBLE
        cardMenu.setOnClickListener { menuClicked?.onClicked(card) }
        // Each click finds its handler from listeners at click time through the overflow. When
        // status or icon is not clickable, passing null removes any listener left from an earlier
        // bind.
        val overflow: TCardOverflow = card.overflow
        cardStatus.setOnClickListener(
            if (overflow.isStatusClickable()) View.OnClickListener {
                overflow.onClicked(listeners).onClicked(card)
            } else null
        )
        cardStatusIcon.setOnClickListener(
            if (overflow.isIconClickable()) View.OnClickListener {
                overflow.onClicked(listeners).onClicked(card)
            } else null
        )
        cardStatusIcon.setVisible(overflow.isIconVisible())
        cardOverflow.setImageResource(overflow.imageRes())
        cardStatus.setText(overflow.textRes())
    }

    companion object {
        @JvmStatic
        fun getCardImageResource(cardCategory: String): Int {
            return when (cardCategory) {
                "Student" -> R.drawable.strelka_green
                "Discount" -> R.drawable.strelka_yellow
                "StudentCountryside" -> R.drawable.strelka_rocket
                "StrelkaTroika", "TroikaStrelka" -> R.drawable.strelka_card_stroika
                "VirtualStrelka" -> R.drawable.strelka_virtual
                else -> R.drawable.strelka_online
            }
        }
    }
}
