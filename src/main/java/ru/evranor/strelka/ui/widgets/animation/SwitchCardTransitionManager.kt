/*
 * Fades the image out inside the scene and then, if checkOnMiddle still returns true at that
 * moment, fades it back in. Each phase is posted to a Handler and starts a delayed transition on
 * the scene before the image's visibility changes, so the transition animates that change over 200
 * ms. The end of the fade-out is what triggers the fade-in.
 */
package ru.evranor.strelka.ui.widgets.animation

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

class SwitchCardTransitionManager(
    val scene: ViewGroup,
    val image: View,
    val checkOnMiddle: () -> Boolean = { true }
) {



    fun beginTransition() {
        // Hide the image first, then show it again once the fade-out has finished
        setUpTransition(false) {
            // The check runs only after the fade-out has ended, so a false result leaves the image
            // invisible.
            if (checkOnMiddle()) {
                setUpTransition(true)
            }
        }
    }

    private fun setUpTransition(
        visible: Boolean,
        onFinished: () -> Unit = {}
    ) {
        // The no-argument Handler posts to the calling thread's Looper. Inside the posted block,
        // beginDelayedTransition must come before the visibility change so that it records the old
        // state and animates the difference.
        Handler().post {

            TransitionManager.beginDelayedTransition(
                scene,
                TransitionSet().addTransition(Fade())
                    .setDuration(200)
                    .addListener(object : Transition.TransitionListener {
                        override fun onTransitionEnd(transition: Transition) {
                            onFinished.invoke()
                        }

                        override fun onTransitionPause(transition: Transition) {

                        }

                        // A cancel does not call onFinished, so a cancelled fade-out never starts
                        // the fade-in.
                        override fun onTransitionCancel(transition: Transition) {

                        }

                        override fun onTransitionStart(transition: Transition) {
                        }

                        override fun onTransitionResume(transition: Transition) {

                        }

                    }).setInterpolator(LinearOutSlowInInterpolator())

            )
            // INVISIBLE keeps the image's layout space, so only its opacity changes and the rest
            // of the scene does not move.
            image.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }
    }
}
