/*
 * Fills a Spinner with the user's stored transport cards that pass isCardSuitable, plus an
 * optional trailing null entry for a typed-in number, and reports each choice to a listener.
 * assignCardList builds the adapter and attaches one object as both the item-selected and the
 * touch listener. It then selects the requested card and calls the listener directly once. Picking
 * the null entry opens a dialog whose watcher reformats the input as it is typed and enables OK
 * only at full length. OK stores the digits in customCardNum, which the adapter then shows as the
 * collapsed spinner text.
 */
package ru.evranor.strelka.ui.fragments.Settings

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog

import kotlin.jvm.JvmStatic

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TransportCard
import ru.evranor.strelka.ui.adapters.GenericArrayAdapter
import ru.evranor.strelka.ui.fragments.TranspoprtCardOperations.add.AddTransportCardRealPageFragment

open class TransportCardListManager(
    val holder: Spinner,
    val currentTransportCardId: String,
    val onCardSelectedListener: IOnCardSelectedListener,
    val addCustomCard: Boolean = true
) {

    interface IOnCardSelectedListener {
        fun onCardSelected(card: TransportCard?)
    }

    companion object {
        @JvmStatic
        fun formatCardNumber(cardNumber: String, delimiter: String = " "): String {
            val result = StringBuilder()
            if (cardNumber.length < 4) {
                result.append(cardNumber)
            } else {
                result.append(cardNumber.substring(0, 4))
                result.append(delimiter)
                if (cardNumber.length < 8) {
                    result.append(cardNumber.substring(4))
                } else {
                    result.append(cardNumber.substring(4, 8))
                    result.append(delimiter)
                    if (cardNumber.length < 11) {
                        result.append(cardNumber.substring(8))
                    } else {
                        result.append(cardNumber.substring(8, 11))
                    }
                }
            }

            return result.toString().trim()
        }
    }

    /**
     * By default only the card matching currentTransportCardId is excluded; subclasses can
     * override this to filter further.
     */
    open fun isCardSuitable(card: TransportCard): Boolean {
        return card.id != currentTransportCardId
    }

    /**
     * Digits confirmed in the dialog, without spaces. The adapter reads this when drawing the
     * collapsed spinner for the null entry.
     */
    private var customCardNum = ""

    fun assignCardList(cardToSelect: TransportCard?) {
        // A null card collection yields an empty list rather than failing.
        var cards: MutableList<TransportCard?> = ApplicationWrapper.userInfoStorage.transportCards?.filter {
            isCardSuitable(it)
        }?.toMutableList() ?: mutableListOf()

        // A null entry stands for a card number typed in by the user
        if (addCustomCard) {
            cards.add(null)
        }

        val adapter: GenericArrayAdapter<TransportCard?> = object : GenericArrayAdapter<TransportCard?>(
            holder.context, R.layout.item_spinner_card_sms, cards
        ) {
            override fun getTextViewId(): Int {
                return R.id.text1
            }

            override fun drawText(text: TextView, card: TransportCard?, isDropDown: Boolean) {
                if (card != null) {
                    // Stored cards must carry a number, since a null cardNum throws here.
                    text.text = formatCardNumber(card.cardNum!!)
                } else {
                    // In the drop-down the null entry shows a prompt. When collapsed it shows the
                    // typed number, which is empty until one is confirmed.
                    text.text = if (isDropDown) {
                        context.resources.getString(R.string.money_transfer_card_selector_custom_card)
                    } else {
                        formatCardNumber(customCardNum)
                    }
                }
            }
        }

        holder.adapter = adapter

        // A single object serves as both listeners so that touches and selections share its
        // userInteracted flag.
        val selectedListener =
            OnSpinnerSelectedListener(adapter) { position -> adapter.getItem(position) }
        holder.onItemSelectedListener = selectedListener
        holder.setOnTouchListener(selectedListener)

        var selectedIndex = 0
        if (cardToSelect != null) {
            // Falls back to the first entry when cardToSelect was filtered out or is absent.
            selectedIndex = cards.indexOfFirst { card -> card?.id == cardToSelect.id }
            if (selectedIndex < 0) {
                selectedIndex = 0
            }
        }
        // The list is empty only when addCustomCard is false and no card passes the filter; then
        // no selection is made and no callback fires.
        if (cards.isEmpty()) {
            return
        }
        holder.setSelection(selectedIndex, true)
        val selectedCard = cards[selectedIndex]
        // The listener is called directly here, and setSelection may also trigger onItemSelected,
        // so the same card can be reported twice.
        onCardSelectedListener.onCardSelected(selectedCard)
    }

    private inner class OnSpinnerSelectedListener(
        val adapter: GenericArrayAdapter<TransportCard?>,
        val getItemAtPosition: (Int) -> TransportCard?
    ) : View.OnTouchListener, AdapterView.OnItemSelectedListener {

        private var userInteracted = false
        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val value = getItemAtPosition(position)
            if (value == null) {
                val dialog =
                    MaterialDialog
                        .Builder(view.context)
                        .title(R.string.money_transfer_dialog_custom_card_title)
                        .customView(R.layout.dialog_moneytransfer_input_custom_card, true)
                        .positiveText(R.string.ok)
                        .show()
                // OK stays disabled until the watcher sees a complete formatted number.
                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false)

                val text = dialog.findViewById<EditText>(R.id.card_number)!!
                val transportCardNum = { text.text.toString().replace(" ", "") }
                val watcher: TextWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        i2: Int,
                        i3: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence,
                        start: Int,
                        i2: Int,
                        i3: Int
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable) {
                        // Detached while rewriting so that setText does not re-enter this method.
                        text.removeTextChangedListener(this)
                        val str = formatCardNumber(transportCardNum())
                        text.setText(str)
                        // setText resets the cursor, so it is moved back to the end.
                        text.setSelection(str.length)
                        // 13 characters is a complete number formatted as "XXXX XXXX XXX"
                        dialog.getActionButton(DialogAction.POSITIVE)
                            .setEnabled(str.length == AddTransportCardRealPageFragment.CARD_NUMBER_LENGTH)
                        text.addTextChangedListener(this)
                    }
                }
                text.addTextChangedListener(watcher)
                val button = dialog.getActionButton(DialogAction.POSITIVE)
                button.setOnClickListener {
                    // The digits are stored before notifyDataSetChanged so the redrawn collapsed
                    // spinner shows them. The listener gets a fresh TransportCard with only
                    // cardNum set.
                    customCardNum = transportCardNum()
                    dialog.dismiss()
                    adapter.notifyDataSetChanged()
                    val card = TransportCard()
                    card.cardNum = customCardNum
                    onCardSelectedListener.onCardSelected(card)
                }
            } else {
                onCardSelectedListener.onCardSelected(value)
            }
            userInteracted = false
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            // Returning false leaves the touch for the spinner to handle normally.
            userInteracted = true
            return false
        }
    }
}
