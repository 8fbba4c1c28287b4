/*
 * Shows a list of transport cards plus one trailing add-card item in a RecyclerView. updateCards
 * replaces the list: an update onto an empty list applies at once with a full refresh, while any
 * other computes a DiffUtil result on the computation scheduler and applies it on the main thread.
 * An atomic version counter, bumped by every call, lets only the most recent pending diff be
 * applied. Binding reads the current list and hands each card, or the add slot, its callbacks from
 * the shared TransportCardListeners.
 */
package ru.evranor.strelka.ui.widgets.selector

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicInteger

import ru.evranor.strelka.R

/**
 * Created on first access, then the same instance is returned to every reader.
 */
val noAction: ITCardClicked by lazy { NoCardAction() }

class TransportCardPagerAdapter(
    val listeners: TransportCardListeners
) : RecyclerView.Adapter<TransportCardViewHolder>() {
    private var cards: List<TCardModel> = emptyList()
    // Bumped on every update so that stale diff results are dropped.
    private val dataVersion = AtomicInteger(0)

    fun updateCards(update: List<TCardModel>, onUpdate: () -> Unit) {

        // Bumped on both paths, so any diff still running from an earlier call is discarded when
        // it finishes.
        val version = dataVersion.incrementAndGet()
        if (cards.isNotEmpty()) {
            // Snapshot of the old list, so the background diff compares against the list as it was
            // when this call began.
            val currentCards = cards
            Single.fromCallable {
                DiffUtil.calculateDiff(
                    object : DiffUtil.Callback() {
                        // Both sizes count the add slot, e.g. 3 old cards and 2 new ones give
                        // lists of 4 and 3.
                        override fun getOldListSize(): Int = currentCards.size + 1


                        override fun getNewListSize(): Int = update.size + 1


                        override fun areItemsTheSame(
                            oldItemPosition: Int,
                            newItemPosition: Int
                        ): Boolean = areItemsSame(
                            newList = update,
                            oldList = currentCards,
                            oldPosition = oldItemPosition,
                            newPosition = newItemPosition
                        )


                        override fun areContentsTheSame(
                            oldItemPosition: Int,
                            newItemPosition: Int
                        ): Boolean =
                            areContentsSame(update, currentCards, oldItemPosition, newItemPosition)
                    })
            }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A newer updateCards call ran meanwhile, so this diff describes an outdated
                    // change; cards and onUpdate are left untouched.
                    if (version != dataVersion.get()) {
                        return@subscribe
                    }
                    // Assigned before dispatching so that rebinds triggered by the dispatch read
                    // the new list.
                    cards = update
                    it.dispatchUpdatesTo(this)
                    onUpdate()
                }, {
                    // On failure the list stays as it was and onUpdate is not called.
                    Log.e("TransportCardsViewPager", it.message, it)
                })
        } else {
            cards = update
            notifyDataSetChanged()
            onUpdate()
        }
    }

    /**
     * The add slot sits at index size in each list, e.g. old index 3 against new index 2; the two
     * slots match each other, a slot never matches a card, and cards match by id.
     */
    private fun areItemsSame(
        newList: List<TCardModel>,
        oldList: List<TCardModel>,
        oldPosition: Int,
        newPosition: Int
    ): Boolean = if (
        oldPosition == getAddCardPosition() &&
        newPosition == getAddCardPosition(newList)
    ) {
        true
    } else if (
        oldPosition == getAddCardPosition() ||
        newPosition == getAddCardPosition(newList)
    ) {
        false
    } else {
        oldList[oldPosition].id == newList[newPosition].id
    }

    private fun areContentsSame(
        newList: List<TCardModel>,
        oldList: List<TCardModel>,
        oldPosition: Int,
        newPosition: Int
    ): Boolean = if (
        oldPosition == getAddCardPosition() &&
        newPosition == getAddCardPosition(newList)
    ) {
        true
    } else if (
        oldPosition == getAddCardPosition() ||
        newPosition == getAddCardPosition(newList)
    ) {
        false
    } else {
        // Same slot rules as areItemsSame, but cards are compared with equals on TCardModel.
        oldList[oldPosition] == newList[newPosition]
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransportCardViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transport_card, parent, false)
        return TransportCardViewHolder(view)
    }


    // One extra trailing item for the "add card" slot.
    override fun getItemCount(): Int = cards.size + 1


    fun getItem(position: Int): TCardModel = cards[position]


    override fun onBindViewHolder(holder: TransportCardViewHolder, position: Int) {
        // Stores the adapter position on the item view.
        holder.itemView.tag = position
        // Positions below cards.size are cards; the one position equal to it is the add slot,
        // bound with a null card.
        if (isCardPosition(position, cards.size)) {
            val item = cards[position]
            holder.bind(
                card = item,
                listeners = listeners,
                menuClicked = listeners.menuClicked
            )
        } else {
            holder.bind(
                card = null,
                scanBarcodeClicked = listeners.scanBarCodeClicked,
                addClicked = listeners.addClicked
            )
        }
    }

    /**
     * With 3 cards, cards occupy 0 to 2 and the add slot is 3.
     */
    private fun getAddCardPosition(data: List<TCardModel> = cards): Int = data.size
    private fun isCardPosition(position: Int, dataSize: Int) = position < dataSize
}
