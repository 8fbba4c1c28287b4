/*
 * Collapses `image` to zero width, then after 300 ms animates it to 60 dp over 2000 ms with one
 * ChangeBounds transition in `scene`.
 */
package ru.evranor.strelka.ui.transition

import android.content.res.Resources
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

class OpenDoorsTransitionManager(val scene: ViewGroup,
                                 val image: View) {

    fun beginTransition() {
        val layoutParams = image.layoutParams
        layoutParams.width = 0
        image.layoutParams = layoutParams

        Handler().postDelayed({
            setUpTransition(2000L)
        }, 300)
    }

    private fun setUpTransition(duration: Long) {
        // Posting defers the layout change until after the zero-width update has been queued.
        Handler().post {
            val set = TransitionSet()
                    .addTransition(ChangeBounds())
                    .setDuration(duration)
                    .setInterpolator(LinearOutSlowInInterpolator())
            // Called before the width change so that the start bounds are captured.
            TransitionManager.beginDelayedTransition(scene, set)
            val lp = image.layoutParams
            // For example, at density 3.0 the width becomes 180 px.
            lp.width = (60f * Resources.getSystem().displayMetrics.density).toInt()
            image.layoutParams = lp
        }
    }
}
