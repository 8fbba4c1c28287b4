/*
 * Searches every text passed to setText for a web address and hands the superclass either a
 * spanned copy or the original text, with the same buffer type. A tap on the spanned range passes
 * the address to ChromeCustomTabsBrowserProcessor.openBrowser. The address is captured when the
 * text is set.
 */
package ru.evranor.strelka.ui.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import ru.evranor.strelka.R
import ru.evranor.strelka.utils.browserprocessors.ChromeCustomTabsBrowserProcessor

class HtmlTextView : AppCompatTextView {
    private var initialized = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        initialized = true
        val pattern = Patterns.WEB_URL
        val matcher = pattern.matcher(text)

        // Only the first URL match is made clickable and coloured; text without a URL is set as
        // it is.
        if (matcher.find()) {
            // The span begins where group 1 of the WEB_URL match starts and ends at the end of the
            // whole match.
            val start = matcher.start(1)
            val end = matcher.end()
            var url = text.subSequence(start, end).toString()
            if (url.startsWith("www")) {
                url = "https://$url"
            }
            val str = SpannableString(text)
            // LinkMovementMethod is needed for taps to reach the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
            str.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ChromeCustomTabsBrowserProcessor(context).openBrowser(url)
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            str.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.old_api_url_highlight_color)),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            super.setText(str, type)
        } else {
            super.setText(text, type)
        }
    }
}
