/*
 * Shows a caption and a value as two TextViews in a vertical LinearLayout, with setters for the
 * value's text, spannable text, size in sp and colour. The two-argument constructor, which XML
 * inflation uses, reads the caption from the DialogCaptionValueView styleable, inflates
 * widget_dialog_caption_value into this view and binds both TextViews.
 */
package ru.evranor.strelka.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import ru.evranor.strelka.R

class DialogCaptionValueView : LinearLayout {
    lateinit var caption: TextView
    lateinit var value: TextView

    val valueStr: String
        get() = value.text.toString()

    fun setSpannableValue(value: Spannable) {
        this.value.text = value
    }

    fun setValueSize(size: Float) {
        value.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
    fun setValueColor(color: Int) {
        value.setTextColor(color)
    }

    fun setValueStr(value: String?) {
        this.value.text = value
    }

    fun setCaption(value: String) {
        caption.text = value
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.DialogCaptionValueView, 0, 0)
        // The label is read before recycle because the TypedArray cannot be used afterwards.
        val label = array.getString(0)
        array.recycle()
        orientation = VERTICAL
        LinearLayout.inflate(context, R.layout.widget_dialog_caption_value, this)
        bindViews()
        // The caption is set only after bindViews has assigned the lateinit fields.
        caption.text = label
    }

    private fun bindViews() {
        caption = findViewById(R.id.caption)
        value = findViewById(R.id.value)
    }
}
