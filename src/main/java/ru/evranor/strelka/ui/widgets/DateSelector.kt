/*
 * Shows a date as dd.MM.yyyy text and edits it through a DatePickerDialog opened on click. The
 * date property parses and formats that text with one SimpleDateFormat shared by all instances. A
 * picked date is written back as text before the listener gets it parsed.
 */
package ru.evranor.strelka.ui.widgets

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Date

class DateSelector : TextView {
    var onDateChangedListener: IOnDateChangedListener? = null

    var date: Date
        get() = dateFormat.parse(this.text?.toString())
        set(value) {
            text = dateFormat.format(value)
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        setOnClickListener {
            // The text must hold three dot-separated numbers in the order day, month, year; the
            // month goes to the picker minus one, since DatePickerDialog counts months from zero.
            val dateParts = text.toString().split(".")
            DatePickerDialog(
                    this.context,
                    { _, year, month, dayOfMonth ->
                        text = String.format(dateStringTemplate, dayOfMonth, month + 1, year)
                        onDateChangedListener?.onDateChanged(date)
                    },
                    dateParts[2].toInt(),
                    dateParts[1].toInt() - 1,
                    dateParts[0].toInt()).show()
        }
    }

    interface IOnDateChangedListener {
        fun onDateChanged(date: Date)
    }

    companion object {
        private val dateStringTemplate = "%1\$02d.%2\$02d.%3\$04d"
        private val dateFormat = SimpleDateFormat("dd.MM.yyyy")
    }
}
