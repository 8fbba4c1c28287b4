/*
 * Keeps a row of page-indicator dots in step with a ViewPager2, with one dot per card plus a
 * trailing plus-shaped dot for the add page. The pager callback and setCurrent both go through
 * onPageSelected. It restores the previous dot's idle look, highlights the new one and notifies
 * the handler only when the position changes. reset rebuilds all dots for a new card count and
 * clears the selection.
 */
package ru.evranor.strelka.ui.widgets.bankcards

import android.view.View
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import ru.evranor.strelka.R
import ru.evranor.strelka.model.interfaces.OnPageSelectedHandler

class PointsManager(
    private val pointContainerView: LinearLayout,
    pagerView: ViewPager2,
    onPageSelectedHandler: OnPageSelectedHandler?
) {
    /**
     * A value of -1 means no dot is highlighted, so the first selection has nothing to restore.
     */
    var lastSelectedPosition: Int = -1
    private val views: MutableList<View> = mutableListOf()
    var onPageSelectedHandler: OnPageSelectedHandler? = onPageSelectedHandler
    init {
        reset(0)
        pagerView.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                this@PointsManager.onPageSelected(position)
            }
        })
    }

    /**
     * This is the index of the trailing add dot, which equals the number of card dots. After
     * reset(3) there are 4 views, so this is 3.
     */
    val cardPointCount: Int
        get() {
            return views.size - 1
        }

    private fun onPageSelected(position: Int) {
        if (lastSelectedPosition != position) {
            onPageSelectedHandler?.onPageSelected(position)
        }

        // After reset(3), selecting 3 and then 1 sets views[3] back to plus_unactive and views[1]
        // to card_point_white.
        if (cardPointCount == lastSelectedPosition) {
            views[lastSelectedPosition].setBackgroundResource(R.drawable.plus_unactive)
        } else if (lastSelectedPosition >= 0 && lastSelectedPosition < cardPointCount) {
            views[lastSelectedPosition].setBackgroundResource(R.drawable.card_point)
        }
        if (position < cardPointCount) {
            views[position].setBackgroundResource(R.drawable.card_point_white)
        } else if (position == cardPointCount) {
            views[position].setBackgroundResource(R.drawable.plus_active)
        }
        lastSelectedPosition = position
    }

    fun reset(pointsNumber: Int) {
        clear()
        lastSelectedPosition = -1
        // One point per card plus the trailing "add" point
        for (i in 0..pointsNumber) {
            View.inflate(pointContainerView.context, R.layout.item_card_point, pointContainerView)
        }
        // clear emptied the container first, so its children are exactly the newly inflated dots,
        // in order.
        for (i in 0 until pointContainerView.childCount) {
            pointContainerView.getChildAt(i).also {
                views.add(it)
            }
        }
        views[pointsNumber].setBackgroundResource(R.drawable.plus_unactive)
    }

    fun setCurrent(position: Int) {
        onPageSelected(position)
    }

    private fun clear() {
        pointContainerView.removeAllViews()
        views.clear()
    }
}
