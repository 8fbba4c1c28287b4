/*
 * Highlights a tapped link with the TextView's own highlightColor while keeping
 * BetterLinkMovementMethod's state in step. highlightUrl reads and sets the library's
 * isUrlHighlighted flag, adds a background span over the link, stores that span under the
 * library's tag id and selects the link range. linkify creates one instance, installs it on every
 * given TextView and then runs Linkify on each.
 */
package ru.evranor.strelka.ui.views

import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.util.Linkify
import android.widget.TextView
import java.lang.reflect.Field
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import ru.evranor.strelka.R

class CustomizedLinkMovementMethod : BetterLinkMovementMethod() {

    override fun highlightUrl(textView: TextView, clickableSpan: ClickableSpan?, text: Spannable) {
        // A link that is already highlighted is left alone, so repeated calls do not stack
        // background spans.
        if (isUrlHighlighted) {
            return
        }

        setUrlHighlighted(true)
        val spanStart = text.getSpanStart(clickableSpan)
        val spanEnd = text.getSpanEnd(clickableSpan)
        val highlightSpan = BackgroundColorSpan(urlHighlightColor(textView))
        // INCLUSIVE_INCLUSIVE lets text inserted at either edge of the link extend the highlight.
        text.setSpan(highlightSpan, spanStart, spanEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // The span is stored under the library's tag id so it can later be found by that same key.
        textView.setTag(R.id.bettermovementmethod_highlight_background_span, highlightSpan)
        Selection.setSelection(text, spanStart, spanEnd)
    }

    private fun urlHighlightColor(textView: TextView): Int {
        return textView.highlightColor
    }

    // The library keeps this flag private, so it is accessed through reflection
    private val isUrlHighlighted: Boolean
        get() {
            val libraryClass = BetterLinkMovementMethod::class.java
            // getDeclaredField is called on the library class because the field is declared there
            // and not in this subclass; if the field is renamed, this throws NoSuchFieldException.
            val urlHighlightedField: Field = libraryClass.getDeclaredField("isUrlHighlighted")
            urlHighlightedField.isAccessible = true
            return urlHighlightedField.getBoolean(this)
        }

    private fun setUrlHighlighted(enabled: Boolean) {
        val libraryClass = BetterLinkMovementMethod::class.java
        val urlHighlightedField: Field = libraryClass.getDeclaredField("isUrlHighlighted")
        urlHighlightedField.isAccessible = true
        urlHighlightedField.setBoolean(this, enabled)
    }

    companion object {
        fun linkify(linkifyMask: Int, vararg textViews: TextView): CustomizedLinkMovementMethod {
            val movementMethod = CustomizedLinkMovementMethod()
            for (textView in textViews) {
                addLinks(linkifyMask, movementMethod, textView)
            }
            return movementMethod
        }

        private fun addLinks(linkifyMask: Int, movementMethod: BetterLinkMovementMethod, textView: TextView) {
            textView.movementMethod = movementMethod
            Linkify.addLinks(textView, linkifyMask)
        }
    }
}
