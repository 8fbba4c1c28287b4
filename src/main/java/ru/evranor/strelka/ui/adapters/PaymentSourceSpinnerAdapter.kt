/*
 * Shows payment sources as RecyclerView rows and passes a tapped source to onSelect. Each row is
 * inflated from item_spinner_card and reached through its binding. Whether a source has an image
 * resource decides both the logo's visibility and the name colour. Clicks and binding both index
 * into values, so the list on screen and values must agree.
 */
package ru.evranor.strelka.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.ItemSpinnerCardBinding
import ru.evranor.strelka.model.interfaces.IPaymentSource

class PaymentSourceSpinnerAdapter(
    var values: List<IPaymentSource>,
    val onSelect: (IPaymentSource) -> Unit
) : RecyclerView.Adapter<PaymentSourceSpinnerAdapter.PaymentSourceSpinnerViewHolder>() {

    inner class PaymentSourceSpinnerViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        val binding = ItemSpinnerCardBinding.bind(v)

        override fun onClick(view: View) {
            // The source is looked up by the holder's position at tap time, not the position it
            // was bound at.
            onSelect(values[adapterPosition])
        }

        init {
            // The listener is set once per holder, so a recycled holder keeps it and only its
            // bound data changes.
            v.setOnClickListener(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentSourceSpinnerViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // The parent is passed so the XML layout params apply, and attachToRoot is false because
        // RecyclerView attaches the row itself.
        val itemView = inflater.inflate(R.layout.item_spinner_card, parent, false)

        return PaymentSourceSpinnerViewHolder(itemView)
    }

    /**
     * Получаем, есть ли у карточки логотип
     */
    private fun getHasLogo(source: IPaymentSource): Boolean {
        // A source counts as having a logo exactly when its image resource is non-null.
        return source.paymentSourceImageResource != null
    }

    /**
     * Получаем видимость логотипа для карточки с учетом того, что у неё может не быть логотипа
     */
    private fun getLogoVisibility(source: IPaymentSource): Int {
        // GONE, unlike INVISIBLE, frees the logo's space in the row.
        return if (getHasLogo(source)) { View.VISIBLE } else { View.GONE }
    }

    /**
     * Цвет текста для карточки
     */
    private fun getNameColor(source: IPaymentSource): Int {
        return if (getHasLogo(source)) { Color.BLACK } else { Color.GRAY }
    }

    override fun onBindViewHolder(holder: PaymentSourceSpinnerViewHolder, position: Int) {
        val binding = holder.binding

        val source = values[position]

        // Visibility is set on every bind because a recycled view may still show the previous
        // source's logo.
        binding.paymentSourceLogo.visibility = getLogoVisibility(source)

        // Without a resource the old drawable stays, but the step above has already hidden it.
        source.paymentSourceImageResource?.apply {
            binding.paymentSourceLogo.setImageResource(this)
        }

        binding.paymentSourceName.setTextColor(getNameColor(source))
        binding.paymentSourceName.text = source.paymentSourceName

    }

    override fun getItemCount(): Int {
        return values.size
    }
}
