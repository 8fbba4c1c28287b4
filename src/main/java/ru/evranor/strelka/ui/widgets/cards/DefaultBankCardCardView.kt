/*
 * Holds a single switch that marks a bank card as default. The user can turn the switch on but not
 * off. Changes made through setChecked are not reported to the stored listener, which is
 * reattached afterwards.
 */
package ru.evranor.strelka.ui.widgets.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.WidgetBankCardDefaultCardViewBinding

class DefaultBankCardCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private lateinit var binding: WidgetBankCardDefaultCardViewBinding
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    private val aSwitch: SwitchCompat

    init {
        binding = WidgetBankCardDefaultCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        aSwitch = findViewById(R.id.swDefault)
        makeCheckedNonclickable()
    }


    private fun makeCheckedNonclickable() {
        // Returning true consumes the touch, so a checked switch ignores taps while an unchecked
        // one still responds.
        aSwitch.setOnTouchListener( object: View.OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                return aSwitch.isChecked
            }
        })
    }


    fun setChecked(checked: Boolean) {
        // Detach listener so the programmatic change doesn't notify it
        aSwitch.setOnCheckedChangeListener(null)
        aSwitch.isChecked = checked
        // Skips the toggle animation so the new state shows at once.
        aSwitch.jumpDrawablesToCurrentState()
        aSwitch.setOnCheckedChangeListener(listener)
    }

    /**
     * Stored so that setChecked can reattach it after its silent change.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        this.listener = listener
        aSwitch.setOnCheckedChangeListener(listener)
    }
}
