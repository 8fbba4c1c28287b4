/*
 * Animates the width of `image` inside `scene` in a chain of steps. The width is first set to zero
 * at once, and after 300 ms a ChangeBounds transition widens it to 12 dp. Three more transitions
 * follow, each started only from the previous one's end callback through nested lambdas: 10 dp,
 * then 12 dp, then back to 0. Widths are given in dp and scaled by the system display density.
 */
package ru.evranor.strelka.ui.transition

import android.content.res.Resources
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

class CloseDoorsTransitionManager(val scene: ViewGroup,
                                  val image: View) {

    fun beginTransition() {
        val layoutParams = image.layoutParams
        layoutParams.width = 0
        image.layoutParams = layoutParams

        // The 300 ms delay lets the zero width lay out first, so the first transition grows from
        // zero instead of from the original width.
        Handler().postDelayed({
            setUpTransition(1200L, 12) {
                setUpTransition(100, 10) {
                    setUpTransition(200, 12) {
                        setUpTransition(300, 0)
                    }
                }
            }
        }, 300)
    }

    private fun setUpTransition(duration: Long,
                                width: Int,
                                onTransitionEnd: () -> Unit = {}) {
        // The work is posted to the calling thread's looper, so each nested step runs after the
        // end callback that triggered it has returned.
        Handler().post {
            val set = TransitionSet()
                    .addTransition(ChangeBounds())
                    .setDuration(duration)
                    .setInterpolator(LinearOutSlowInInterpolator())
                    .addListener(object : Transition.TransitionListener {
                        // The cancel callback does nothing, so only onTransitionEnd moves the
                        // chain to its next step.
                        override fun onTransitionCancel(transition: Transition) {
                        }

                        override fun onTransitionEnd(transition: Transition) {
                            onTransitionEnd()
                        }

                        override fun onTransitionPause(transition: Transition) {}

                        override fun onTransitionResume(transition: Transition) {}

                        override fun onTransitionStart(transition: Transition) {}
                    })

            // This must come before the width change, so the transition records the old bounds and
            // animates to the new ones on the next layout.
            TransitionManager.beginDelayedTransition(scene, set)
            val lp = image.layoutParams
            // For example, 12 dp at density 2.5 gives 30 px; toInt truncates any fraction.
            lp.width = (width.toFloat() * Resources.getSystem().displayMetrics.density).toInt()
            image.layoutParams = lp
        }
    }
}
