/*
 * Shows a list of City objects in a spinner, with each city's title in both the closed spinner and
 * its drop-down list. The base ArrayAdapter inflates or reuses the row, and only its text is
 * replaced.
 */
package ru.evranor.strelka.ui.fragments.QrTicket

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.City

class CitiesSpinnerAdapter(context: Context, list: List<City>) : ArrayAdapter<City>(context, R.layout.item_spinner_card_sms, list) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        val city = getItem(position)
        // A null city or title leaves the row empty instead of showing the item's toString text
        // from the base adapter.
        view.text = city?.title
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getView(position, convertView, parent)
    }

}
