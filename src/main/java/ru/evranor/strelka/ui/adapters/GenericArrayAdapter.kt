/*
 * Base ArrayAdapter that reuses row views through a ViewHolder stored in the view tag, leaving
 * text rendering to subclasses. Normal and drop-down rows inflate the same resource and differ
 * only by the isDropDown flag passed to drawText.
 */
package ru.evranor.strelka.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

abstract class GenericArrayAdapter<T>(
        context: Context,
        val resource: Int,
        objects: List<T>
) : ArrayAdapter<T>(context, resource, objects) {

    private var mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent, false)
    }

    /**
     * A reused convertView must carry the ViewHolder tag set here on first inflation, or the cast
     * fails.
     */
    private fun getView(position: Int, convertView: View?, parent: ViewGroup?, isDropDown: Boolean): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            view = mInflater.inflate(resource, parent, false)
            holder = ViewHolder(view, getTextViewId())
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        drawText(holder.textView, getItem(position), isDropDown)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View = getView(position, convertView, parent, true)

    /**
     * item is nullable because ArrayAdapter.getItem is typed nullable.
     */
    abstract fun drawText(textView: TextView, item: T?, isDropDown: Boolean)

    abstract fun getTextViewId(): Int

    class ViewHolder(rootView: View, textViewId: Int) {
        /**
         * Looked up once per inflated view; getTextViewId must name a TextView inside resource.
         */
        var textView: TextView = rootView.findViewById(textViewId)
    }
}
