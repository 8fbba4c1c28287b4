/*
 * Builds and shows a non-cancelable dialog about a transport card's discount: the discount period,
 * a link to the fares table, trips left until the next level, and the current fare with its
 * discount percentage. build() shows the dialog first and wraps the result in a view holder, so
 * every view lookup runs against the inflated custom layout. It then fills each row from info and
 * category. Value color and size are applied last, to the three caption value rows only.
 */
package ru.evranor.strelka.ui.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog

import kotlin.math.roundToInt

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.R
import ru.evranor.strelka.model.objects.TransportCardInfo
import ru.evranor.strelka.model.objects.hasDiscountPeriod
import ru.evranor.strelka.model.objects.isPrivilege
import ru.evranor.strelka.ui.fragments.MainScreenFragment
import ru.evranor.strelka.utils.DateFormatter
import ru.evranor.strelka.utils.browserprocessors.BrowserProcessorFactory
import ru.evranor.strelka.utils.ktx.setTextWithParagraphSize
import ru.evranor.strelka.utils.ktx.visible

class DiscountInfoDialogBuilder(
    val context: Context,
    val info: TransportCardInfo,
    val category: String
) {

    /**
     * Finds the five views of the dialog_card_info layout once, so build() and the styling helpers
     * all share the same references.
     */
    class DiscountInfoDialogViewHolder(dialog: Dialog) {
        val discountPeriodCaptionValueView: DialogCaptionValueView = dialog.findViewById(R.id.discount_period)
        val faresTableLink: TextView = dialog.findViewById(R.id.faresTableLink)
        val infoLabel: TextView = dialog.findViewById(R.id.infoLabel)
        val nextLevelTripsCounterCaptionValueView: DialogCaptionValueView = dialog.findViewById(R.id.next_level_trips_counter)
        val currentDiscountCaptionValueView: DialogCaptionValueView = dialog.findViewById(R.id.current_discount)
    }

    /**
     * The returned dialog is already showing, because show() both builds and displays it.
     */
    fun build() : Dialog {
        val dialog = MaterialDialog.Builder(context)
            .title(R.string.discount_info_dialog_title)
            .customView(R.layout.dialog_card_info, true)
            .positiveText(R.string.discount_info_dialog_close_button)
            .show()

        // Back presses and touches outside the dialog do not dismiss it.
        dialog.setCancelable(false)

        val viewHolder: DiscountInfoDialogViewHolder = DiscountInfoDialogViewHolder(dialog)

        // The row is hidden only for a privilege category on a card without a discount period.
        // INVISIBLE keeps the row's space, so the rows below do not move. `and` evaluates both
        // sides.
        viewHolder.discountPeriodCaptionValueView.visibility =
                if ((category.isPrivilege()) and !(info.hasDiscountPeriod()))
                    View.INVISIBLE else View.VISIBLE

        // The branch is chosen by discountStart, but the text is formatted with discountEnd. When
        // discountStart is null, the default period text is shown.
        viewHolder.discountPeriodCaptionValueView.setValueStr(
            if (info.discountStart == null)
                context.resources.getString(R.string.discount_info_period_default)
            else
                context.getString(R.string.discount_info_period, DateFormatter.formatDateToText(info.discountEnd))
        )

        // The link appears only when tariffLink is non-null. The underline flag is OR-ed into the
        // existing paint flags, so other flags stay set. A click opens the link through the
        // browser processor from the factory singleton.
        viewHolder.faresTableLink.apply {
            if (info.tariffLink != null) {
                visible = true
                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                setOnClickListener {
                    // tariffLink is read again at click time, not captured when the listener is
                    // set.
                    BrowserProcessorFactory.instance.getBrowserProcessor(context).openBrowser(info.tariffLink!!)
                }
            } else visible = false
        }


        // Re-applies the label's current layout text through setTextWithParagraphSize with 4.
        updateInfoLabel(viewHolder.infoLabel)

        // Null or zero shows the maximal-level text. Otherwise the plural form is picked by the
        // count, and the same count is substituted into it. For example, 3 selects the form for 3
        // and prints 3.
        viewHolder.nextLevelTripsCounterCaptionValueView.setValueStr(
            if ((info.discountNextCount == null) || (info.discountNextCount == 0)) context.getString(R.string.discount_maximal_level)
            else context.resources.getQuantityString(R.plurals.discount_info_trips_until_next_level, info.discountNextCount!!, info.discountNextCount))

        viewHolder.currentDiscountCaptionValueView.setSpannableValue(buildCurrentFareSpannable())

        // Styling runs after all values are set. All three rows get black values at size 20f.
        setColor(ContextCompat.getColor(context, R.color.black), viewHolder)
        setSize(20f, viewHolder)

        return dialog
    }

    private fun setColor(color: Int, viewHolder: DiscountInfoDialogViewHolder) {
        viewHolder.currentDiscountCaptionValueView.setValueColor(color)
        viewHolder.nextLevelTripsCounterCaptionValueView.setValueColor(color)
        viewHolder.discountPeriodCaptionValueView.setValueColor(color)
    }

    private fun setSize(size: Float, viewHolder: DiscountInfoDialogViewHolder) {
        viewHolder.currentDiscountCaptionValueView.setValueSize(size)
        viewHolder.nextLevelTripsCounterCaptionValueView.setValueSize(size)
        viewHolder.discountPeriodCaptionValueView.setValueSize(size)
    }

    /**
     * Produces "<current fare> <discount label>". The percent is discountSum divided by one
     * hundredth of the base fare, rounded. For example, a discountSum of 10 with a base fare of 50
     * gives 10 / 0.5 = 20. discountSum must be non-null, or the !! throws.
     */
    private fun buildCurrentFareSpannable(): Spannable {
        val totalFare = MainScreenFragment.getTransportCardTariffAsInt(info, false)
        val standardFare = MainScreenFragment.getBaseTariff(info)
        // The false argument is passed to formatAmount unchanged. The fare comes from
        // getTransportCardTariffAsInt, also called with false.
        val currentFareString = ApplicationWrapper.textFormatter.formatAmount(totalFare, false)
        // Discount as a percentage of the base fare
        val discountPercent: Int = ((info.discountSum!!.toFloat() / (standardFare * 0.01f)).roundToInt())
        val discountLabel =
            context.getString(R.string.discount_size_label, discountPercent)

        return SpannableStringBuilder()
            .append(currentFareString)
            .append(' ')
            .append(discountLabel)
    }

    private fun updateInfoLabel(label: TextView) {
        label.setTextWithParagraphSize(label.text.toString(), 4)
    }

}
