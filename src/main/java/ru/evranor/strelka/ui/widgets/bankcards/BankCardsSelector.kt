/*
 * A compound view that inflates a pager of payment cards, a row of page dots managed by
 * PointsManager, and a touch helper on the pager. setCards keeps a copy of the list, resets the
 * dots to the card count and hands the list to the adapter. Once the adapter applies an update,
 * its onUpdate moves the dots to the pager's current page. Click callbacks are forwarded to the
 * adapter.
 */
package ru.evranor.strelka.ui.widgets.bankcards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import ru.evranor.strelka.R
import ru.evranor.strelka.model.interfaces.IEnableController
import ru.evranor.strelka.model.interfaces.IOnAdd
import ru.evranor.strelka.model.interfaces.IOnClick
import ru.evranor.strelka.model.interfaces.OnPageSelectedHandler
import ru.evranor.strelka.model.objects.PaymentCard
import ru.evranor.strelka.ui.widgets.CardSelectorTouchHelper

class BankCardsSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val pagerView: ViewPager2
    private val points: PointsManager
    private val adapter: BankCardPagerAdapter
    /**
     * Updated at once in setCards, while the adapter's list can lag until its diff is applied, so
     * getCurrentCard reads this copy.
     */
    private var cards: List<PaymentCard> = emptyList()
    private val touchHelper: CardSelectorTouchHelper

    init {
        View.inflate(context, R.layout.widget_bank_cards_selector, this)
        requestDisallowInterceptTouchEvent(true)
        pagerView = findViewById(R.id.pager)
        val pointView = findViewById<LinearLayout>(R.id.pointContainerView)
        points = PointsManager(pointView, pagerView, null)
        adapter = BankCardPagerAdapter()
        // This re-syncs the dots after every applied adapter update, because item positions may
        // have shifted.
        adapter.onUpdate = { points.setCurrent(pagerView.currentItem) }
        pagerView.adapter = adapter
        touchHelper = CardSelectorTouchHelper(pagerView)
    }

    fun setConfirmClick(callback: IOnClick<PaymentCard>) {
        adapter.confirmClick = callback
    }

    fun setMenuClick(callback: IOnClick<PaymentCard>) {
        adapter.menuClick = callback
    }

    fun setAddClick(callback: IOnAdd) {
        adapter.addClick = callback
    }

    fun setCurrentItem(position: Int, smooth: Boolean) {
        pagerView.setCurrentItem(position, smooth)
    }

    fun setEnableController(enableController: IEnableController) {
        touchHelper.setEnableController(enableController)
    }

    fun observePageSelectedEvent(onPageSelectedHandler: OnPageSelectedHandler) {
        points.onPageSelectedHandler = onPageSelectedHandler
    }

    fun setCards(cards: List<PaymentCard>) {
        // The ArrayList copy keeps later changes to the caller's list out of this field.
        this.cards = ArrayList(cards)
        // The count passed here excludes the trailing add item.
        points.reset(cards.size)
        adapter.updateCards(cards)
    }

    fun notifyCurrentChanged() {
        // Rebinds only the visible page, for example after the current card changed in place.
        adapter.notifyItemChanged(pagerView.currentItem)
    }

    fun getCurrentCard(): PaymentCard? {
        // The page at cards.size is the add item, so there is no card for it. Example: with 3
        // cards, current item 3 returns null.
        return if (cards.isEmpty() || pagerView.currentItem >= cards.size) {
            null
        } else {
            cards[pagerView.currentItem]
        }
    }
}
