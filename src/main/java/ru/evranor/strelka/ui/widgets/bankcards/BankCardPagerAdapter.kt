/*
 * Adapter for a pager that shows payment cards followed by one trailing "add" item, whose position
 * is always cards.size. updateCards applies the first non-empty load at once. Later loads are
 * diffed on a background scheduler and applied on the main thread, unless a newer call has started
 * in the meantime. onUpdate runs after each update that is actually applied.
 */
package ru.evranor.strelka.ui.widgets.bankcards

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import ru.evranor.strelka.R
import ru.evranor.strelka.model.interfaces.IOnAdd
import ru.evranor.strelka.model.interfaces.IOnClick
import ru.evranor.strelka.model.objects.PaymentCard

class BankCardPagerAdapter : RecyclerView.Adapter<CardViewHolder>() {

    /**
     * Listeners are handed to holders in onBindViewHolder, so a new value reaches only holders
     * that are bound after it is set.
     */
    var menuClick: IOnClick<PaymentCard>? = null
    var confirmClick: IOnClick<PaymentCard>? = null
    var addClick: IOnAdd? = null
    /**
     * Runs on the main thread after cards has been replaced and the change dispatched. It is not
     * run for dropped or failed diffs.
     */
    var onUpdate: () -> Unit = {}
    private var cards: List<PaymentCard> = kotlin.collections.emptyList()
    /**
     * Every updateCards call bumps this counter, and a diff result is applied only if the counter
     * still equals the value taken at its start. Example: call A gets 1 and call B gets 2; if A's
     * diff arrives later, it sees 2 ≠ 1 and is discarded.
     */
    private val dataVersion = AtomicInteger(0)

    fun updateCards(update: List<PaymentCard>) {
        val startVersion = dataVersion.incrementAndGet()
        val oldItems = cards
        // With no old cards there is nothing to diff, so the list is applied synchronously. The
        // increment above also invalidates any diff still running.
        if (oldItems.isEmpty()) {
            this@BankCardPagerAdapter.cards = update
            notifyDataSetChanged()
            onUpdate.invoke()
            return
        }

        // Both lists carry one extra trailing "add card" item
        val callback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return oldItems.size + 1
            }

            override fun getNewListSize(): Int {
                return update.size + 1
            }

            override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
                return areSame(update, oldItems, oldPos, newPos)
            }

            // This uses the same test as areItemsTheSame, so matched items are always reported
            // unchanged. A card that differs by equals therefore shows up as a removal plus an
            // insertion, not a change.
            override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
                return areSame(update, oldItems, oldPos, newPos)
            }
        }


        // calculateDiff runs on the computation scheduler; only delivery moves to the
        // main thread, where cards and the dispatch change together.
        Single.fromCallable { DiffUtil.calculateDiff(callback) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // A newer update has started meanwhile, drop this result
                    if (startVersion != dataVersion.get()) {
                        return@subscribe
                    }
                    this@BankCardPagerAdapter.cards = update
                    // cards is assigned before dispatch so that the adapter's size and binds
                    // reflect the new list while the notifications run.
                    it.dispatchUpdatesTo(this)
                    onUpdate.invoke()
                },
                {
                    // On failure the old cards stay in place and onUpdate is not called.
                    Log.e("BankCardsViewPager", it.message, it)
                }
            )
    }

    private fun areSame(
        newList: List<PaymentCard>,
        oldList: List<PaymentCard>,
        oldPos: Int,
        newPos: Int
    ): Boolean {
        // The add item sits at each list's size. Example: 2 old cards and 3 new ones give add
        // positions 2 and 3, which count as the same item. The no-argument call reads the cards
        // field, which is replaced only on the main thread when a result is applied.
        if (oldPos == getAddCardPosition() && newPos == getAddCardPosition(newList)) {
            return true
        }
        if (oldPos != getAddCardPosition() && newPos != getAddCardPosition(newList)) {
            return oldList[oldPos] == newList[newPos]
        }
        // An add item is never the same as a card.
        return false
    }

    private fun getAddCardPosition(data: List<PaymentCard> = cards) = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(layoutRes(viewType), parent, false)
        return createVH(viewType, view)
    }

    /**
     * The extra slot is the add item, so an empty list still shows one page.
     */
    override fun getItemCount(): Int = cards.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == cards.size) ADD else CARD
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        if (getItemViewType(position) == CARD) {
            (holder as CardViewHolder.BankVH).bind(cards[position], menuClick, confirmClick)
        } else {
            (holder as CardViewHolder.AddVH).setOnAddListener(addClick)
        }
    }

    private fun createVH(viewType: Int, view: View): CardViewHolder =
        if (viewType == CARD) {
            CardViewHolder.BankVH(view)
        } else {
            CardViewHolder.AddVH(view)
        }

    private fun layoutRes(viewType: Int) =
        if (viewType == CARD) {
            R.layout.item_bank_card_normal
        } else {
            R.layout.item_bank_card_add
        }

    companion object {
        const val CARD = 1
        const val ADD = 2
    }
}
