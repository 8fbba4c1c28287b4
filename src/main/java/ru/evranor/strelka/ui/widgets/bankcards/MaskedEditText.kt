package ru.evranor.strelka.ui.widgets.bankcards

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Digit entry laid over a mask: each '#' of the mask takes one typed digit, every other mask
 * character is shown as it is. rawText gives only the typed digits, e.g. mask "4276 #### ####
 * 1234" with "12345678" typed shows "4276 1234 5678 1234" and gives "12345678".
 */
class MaskedEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var mask: String = ""
    private var raw: String = ""
    private var selfChange = false

    /**
     * Positions of the mask that take a typed digit.
     */
    private val slots: List<Int> get() = mask.indices.filter { mask[it] == SLOT }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (selfChange || mask.isEmpty() || s == null) return
                // Digits left of the change and right of the replaced part are kept, the digits
                // typed in between are inserted, and whatever exceeds the slots is dropped. A
                // deletion that removes only mask characters removes the digit before it instead.
                val kept = slots.take(raw.length)
                val head = kept.indices.filter { kept[it] < start }.map { raw[it] }
                val tail = kept.indices.filter { kept[it] >= start + before }.map { raw[it] }
                val typed = s.subSequence(start, start + count).filter { it.isDigit() }
                val headKept = if (count == 0 && before > 0 && head.size + tail.size == kept.size) head.dropLast(1) else head
                raw = (headKept.joinToString("") + typed + tail.joinToString("")).take(slots.size)
            }

            override fun afterTextChanged(s: Editable?) {
                if (selfChange || mask.isEmpty()) return
                showMasked()
            }
        })
    }

    val rawText: String get() = raw

    fun setMask(mask: String) {
        this.mask = mask
        raw = ""
        showMasked()
    }

    private fun showMasked() {
        val positions = slots
        val shown = StringBuilder(mask)
        positions.forEachIndexed { i, pos -> shown.setCharAt(pos, if (i < raw.length) raw[i] else EMPTY) }
        selfChange = true
        setText(shown)
        selfChange = false
        val cursor = if (raw.length < positions.size) positions[raw.length] else shown.length
        setSelection(cursor)
    }

    private companion object {
        const val SLOT = '#'
        const val EMPTY = '_'
    }
}
