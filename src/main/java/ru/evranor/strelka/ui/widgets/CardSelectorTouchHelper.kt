/*
 * Disables a controller while a pager is being dragged: ACTION_MOVE calls setEnabled(false), and
 * ACTION_UP or ACTION_CANCEL calls setEnabled(true). The listener always returns false, so the
 * pager still handles every touch; until setEnableController is called, touches change nothing
 * here.
 */
package ru.evranor.strelka.ui.widgets

import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import ru.evranor.strelka.model.interfaces.IEnableController

class CardSelectorTouchHelper {
    private var enableController: IEnableController? = null
    private val onTouchListener = View.OnTouchListener { _, event -> enableController?.let {
            when (event.action) {
                MotionEvent.ACTION_MOVE -> it.setEnabled(false)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> it.setEnabled(true)
                else -> {}
            }
            false
    } ?: false }

    fun setEnableController(enableController: IEnableController) {
        this.enableController = enableController
    }

    constructor(pagerView: ViewPager) {
        pagerView.setOnTouchListener(onTouchListener)
    }

    constructor(pagerView: ViewPager2) {
        pagerView.setOnTouchListener(onTouchListener)
    }
}
