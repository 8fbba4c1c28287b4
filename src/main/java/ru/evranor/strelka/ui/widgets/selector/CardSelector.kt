/*
 * Shows transport cards as swipeable pages in a ViewPager2, with a PointsManager page indicator
 * linked to the same pager. Call initAdapter before setTransportCards or any page-selected
 * callback, because both read the lateinit adapter. observeCardSelectedEvent hooks the indicator's
 * page-selected handler to turn a page position into a card, or into null for the adapter's last
 * page. setTransportCards resets the indicator when the card count changes and restores the page
 * once the adapter has finished updating.
 */
package ru.evranor.strelka.ui.widgets.selector

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import ru.evranor.strelka.R
import ru.evranor.strelka.model.interfaces.IEnableController
import ru.evranor.strelka.model.interfaces.OnPageSelectedHandler
import ru.evranor.strelka.ui.widgets.CardSelectorTouchHelper
import ru.evranor.strelka.ui.widgets.bankcards.PointsManager

//виджет для отображения списка карт
class CardSelector @JvmOverloads constructor (context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val pagerView: ViewPager2
    private val points: PointsManager
    private var touchHelper: CardSelectorTouchHelper?

    private var cardSelectedListener : OnCardSelectedListener? = null
    /**
     * Set only by initAdapter; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var cardPagerAdapter: TransportCardPagerAdapter

    init {
        inflate(context, R.layout.widget_cards_selector, this)
        requestDisallowInterceptTouchEvent(true)

        pagerView = findViewById(R.id.pager)
        points = PointsManager(findViewById(R.id.pointContainerView), pagerView, null)
        touchHelper = CardSelectorTouchHelper(pagerView)
    }

    fun setCurrentItem(position: Int, smooth: Boolean) = pagerView.setCurrentItem(position, smooth)

    //добавить callback-функции для работы с картами и её дочерними компонентами
    fun initAdapter(listeners: TransportCardListeners) {
        cardPagerAdapter = TransportCardPagerAdapter(listeners)
        pagerView.adapter = cardPagerAdapter
    }

    fun observeCardSelectedEvent(cardSelectedListener: OnCardSelectedListener) {
        this.cardSelectedListener = cardSelectedListener
        // Replaces any previous handler, and the handler reads the listener field on each call, so
        // the latest listener is the one notified.
        points.onPageSelectedHandler = object : OnPageSelectedHandler() {
            override fun onPageSelected(position: Int) {
                // последняя страница не соответствует карте, для неё передаётся null
                this@CardSelector.cardSelectedListener?.onCardSelected(
                    if (position < cardPagerAdapter.itemCount - 1)
                        cardPagerAdapter.getItem(position) else null
                )
            }
        }
    }

    //установить список карт
    //если количество карт отличается от предыдущего, сбросить индикатор страниц
    //после обновления данных установить позицию position
    fun setTransportCards(transportCards: List<TCardModel>, position: Int) {
        // Captured before reset so the update callback still knows the count changed.
        val selectStubCard = points.cardPointCount != transportCards.size
        if(points.cardPointCount != transportCards.size) {
            points.reset(transportCards.size)
        }
        // The position is applied in the completion callback so the bounds check sees the new item
        // count; for example, going from 2 to 3 cards resets the indicator to 3 points, then moves
        // the pager and marks its current page.
        cardPagerAdapter.updateCards(transportCards) {
            setCurrentPosition(position, false)
            if(selectStubCard) points.setCurrent(pagerView.currentItem)
        }
    }

    private fun setCurrentPosition(position: Int, smoothScroll: Boolean = false) {
        // Skips the call when the pager is already on that page or the position is past the end:
        // with 4 items, position 4 is ignored and 3 is used.
        if(pagerView.currentItem != position && position < cardPagerAdapter.itemCount) {
            pagerView.setCurrentItem(position, smoothScroll)
        }
    }

    fun setEnableController(enableController: IEnableController?) {
        // Both values are forced non-null, so a null argument throws NullPointerException.
        touchHelper!!.setEnableController(enableController!!)
    }
}
