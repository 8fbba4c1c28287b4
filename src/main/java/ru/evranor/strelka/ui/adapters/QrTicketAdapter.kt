/*
 * Lists QR tickets as RecyclerView rows, each showing transport type and route number, an expiry
 * line and a status. Tapping a row puts that ticket into a Bundle as a Serializable and opens
 * QrTicketInfoFragment through the MainActivity given to the constructor. Reassigning values does
 * not refresh rows by itself, and both binding and clicks read from it.
 */
package ru.evranor.strelka.ui.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson


import ru.evranor.strelka.MainActivity
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.ItemQrTicketBinding
import ru.evranor.strelka.model.objects.QrTicket
import ru.evranor.strelka.ui.fragments.QrTicket.QrTicketInfoFragment
import ru.evranor.strelka.utils.DateFormatter

class QrTicketAdapter(
    val activity: MainActivity,
    var values: List<QrTicket>
) : RecyclerView.Adapter<QrTicketAdapter.QrTicketViewHolder>() {

    inner class QrTicketViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        val binding = ItemQrTicketBinding.bind(v)

        /**
         * The ticket is taken from values at the holder's current position when tapped.
         */
        override fun onClick(v: View) {

            Gson().toJson(values[adapterPosition])
            val args = Bundle()
            // The ticket goes to the info fragment under this key.
            args.putSerializable("QR_TICKET_KEY", values[adapterPosition])
            activity.addFragment(QrTicketInfoFragment.newInstance(args), true)
        }

        init {
            v.setOnClickListener(this)
        }
    }

    /**
     * The row comes from item_qr_ticket, and RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QrTicketViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        val itemView = inflater.inflate(R.layout.item_qr_ticket, parent, false)

        return QrTicketViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: QrTicketViewHolder, position: Int) {
        val qrTicket = values[position]
        val binding = holder.binding
        // If trip is null, both template parts render as the text null, so the title becomes "null
        // null".
        binding.qrTicketTitle.text = "${qrTicket.trip?.transportTypeTitle} ${qrTicket.trip?.routeNum}"
        // Expiry is formatted by DateFormatter and prefixed with "До" (until).
        binding.qrTicketCaption.text = "До ${DateFormatter.formatDateToTextDatetime(qrTicket.expireDate)}"
        binding.qrTicketStatus.text = qrTicket.status
    }

    override fun getItemCount(): Int {
        return values.size
    }

}
