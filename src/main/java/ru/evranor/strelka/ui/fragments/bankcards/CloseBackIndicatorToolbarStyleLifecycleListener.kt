/*
 * Restyles a shared toolbar while the observed lifecycle is started, and puts it back when the
 * lifecycle stops. On start it sets a white background, black text with the given title, and the
 * close back indicator. On stop it restores the arrow indicator, white title text and the primary
 * color background. Each step is skipped when its weakly held object is gone.
 */
package ru.evranor.strelka.ui.fragments.bankcards

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference
import ru.evranor.strelka.BaseActivity
import ru.evranor.strelka.R

class CloseBackIndicatorToolbarStyleLifecycleListener(
    activity: BaseActivity,
    toolbar: Toolbar,
    private val title: String
) : LifecycleObserver {

    /**
     * Weak references keep this observer from holding the activity and toolbar in memory after
     * they are gone.
     */
    private val activity: WeakReference<BaseActivity> = WeakReference(activity)
    private val toolbar: WeakReference<Toolbar> = WeakReference(toolbar)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onResume() {
        this.toolbar.get()?.apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.white))
            setTitle(this@CloseBackIndicatorToolbarStyleLifecycleListener.title)
            setTitleTextColor(ContextCompat.getColor(context, R.color.black))
        }
        this.activity.get()?.setCloseBackIndicator()
    }

    /**
     * Only the colors and the indicator are restored. The title set on start stays on the toolbar.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onPause() {
        this.activity.get()?.setArrowBackIndicator()
        this.toolbar.get()?.apply {
            setTitleTextColor(ContextCompat.getColor(context, R.color.white))
            setBackgroundColor(ContextCompat.getColor(context, R.color.color_primary))
        }
    }
}
