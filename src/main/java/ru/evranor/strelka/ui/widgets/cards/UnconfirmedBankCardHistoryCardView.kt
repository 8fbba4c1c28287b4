/*
 * A card for confirming a bank card by typing its digits into a masked field. The mask shows the
 * known first and last four characters. The confirm button starts disabled, and a text watcher
 * enables it once the field's raw text reaches eight characters. Pressing it passes that raw text
 * to confirmListener.
 */
package ru.evranor.strelka.ui.widgets.cards

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.cardview.widget.CardView

import ru.evranor.strelka.databinding.WidgetBankCardHistoryUnconfirmedCardViewBinding
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.utils.ktx.showKeyboard

class UnconfirmedBankCardHistoryCardView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CardView(context, attrs, defStyleAttr) {

    private val binding = WidgetBankCardHistoryUnconfirmedCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    // Optional, and while it is null, pressing confirm does nothing.
    var confirmListener: IOnConfirmClick? = null

    init {
        binding.btnConfirm.setOnClickListener {
            confirmListener?.onConfirm(enteredDigits())
        }
        // Disabled here because the watcher below only runs after the text changes.
        binding.btnConfirm.isEnabled = false

        binding.digits.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Enables the button at 8 or more raw characters and disables it again if the text
                // drops below 8.
                binding.btnConfirm.isEnabled = binding.digits.rawText.length >= 8
            }
        })
    }

    // For beginPan "12345678" and number "9876", the mask becomes "1234 #### #### 9876". A missing
    // value shows as "****".
    fun setKnownDigits(card: PaymentCard) {
        val bin = firstNOrStars(card.beginPan, 4)
        val end = firstNOrStars(card.number, 4)
        val mask = "$bin #### #### $end"
        binding.digits.setMask(mask)
    }

    fun setFocus() {
        binding.digits.showKeyboard()
    }

    // A null string or one shorter than n throws, and the catch returns n stars instead. For
    // example, "12" with n = 4 gives "****".
    private fun firstNOrStars(str: String?, n: Int): String {
        return try {
            str!!.substring(0, n)
        } catch (t: Throwable) {
            "*".repeat(n)
        }
    }

    private fun enteredDigits(): String {
        return binding.digits.rawText
    }

}
