/*
 * Lists a bank card's trips in a RecyclerView and switches between a progress bar, the list and an
 * empty or error message according to an OpState. It starts in Loading, and callers push each
 * later state through setState. When the history-button and trip-click callbacks are assigned,
 * they are forwarded to the button and to the list's TripsAdapter.
 */
package ru.evranor.strelka.ui.widgets.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import ru.evranor.strelka.R
import ru.evranor.strelka.databinding.WidgetBankCardHistoryConfirmedCardViewBinding
import ru.evranor.strelka.model.interfaces.IOnClick
import ru.evranor.strelka.model.objects.TCardTrip
import ru.evranor.strelka.ui.fragments.bankcards.operations.OpState
import ru.evranor.strelka.utils.ktx.setVisible

class ConfirmedBankCardHistoryCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Assigning hands the listener straight to the history button; null clears it.
     */
    var historyListener: View.OnClickListener? = null
        set(value) {
            binding.btnHistory.setOnClickListener(value)
            field = value
        }

    /**
     * Forwarded to the adapter set in init; the cast relies on the adapter still being a
     * TripsAdapter.
     */
    var onTripClicked: IOnClick<TCardTrip>? = null
        set(value) {
            (binding.trips.adapter as TripsAdapter).onTripClicked = value
            field = value
        }

    private lateinit var binding: WidgetBankCardHistoryConfirmedCardViewBinding

    init {
        binding = WidgetBankCardHistoryConfirmedCardViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Loading only toggles visibility, so it can run before the list below is configured.
        setState(OpState.Loading)
        binding.trips.apply {
            setHasFixedSize(true)
            // Nested scrolling is off so the list moves with its scrolling parent instead of
            // scrolling on its own.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = TripsAdapter()
        }
    }

    fun setState(state: OpState<List<TCardTrip>>) {
        when (state) {
            OpState.Loading -> {
                binding.trips.setVisible(false)
                binding.emptyView.setVisible(false)
                binding.progress.setVisible(true)
            }
            // Idle only hides the progress bar; the list and the empty text keep their previous
            // visibility.
            OpState.Idle -> {
                binding.progress.setVisible(false)
            }
            is OpState.Error -> {
                binding.trips.setVisible(false)
                binding.progress.setVisible(false)
                binding.emptyView.setVisible(true)
                binding.emptyView.text = context.getString(R.string.bank_cards_history_empty_view_error)
            }
            is OpState.Success -> {
                binding.progress.setVisible(false)

                // An empty result shows the no-trips message instead of an empty list, and the
                // adapter keeps its old items.
                if (state.result.isEmpty()) {
                    binding.trips.setVisible(false)
                    binding.emptyView.setVisible(true)
                    binding.emptyView.text = context.getString(R.string.bank_cards_history_empty_view_no_trips)
                } else {
                    binding.trips.setVisible(true)
                    binding.emptyView.setVisible(false)

                    (binding.trips.adapter as TripsAdapter).updateItems(state.result)
                }
            }
        }
    }
}
