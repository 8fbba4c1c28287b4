/*
 * Builds an alpha animation that fades from opaque to transparent over one second, then reverses,
 * repeating forever at linear speed.
 */
package ru.evranor.strelka.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

internal fun blinkingAnimation(): Animation {
    val anim = AlphaAnimation(1.0f, 0.0f)
    anim.duration = 1000
    anim.interpolator = LinearInterpolator()
    anim.repeatCount = Animation.INFINITE
    anim.repeatMode = Animation.REVERSE
    return anim
}
