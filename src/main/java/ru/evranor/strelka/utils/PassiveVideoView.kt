package ru.evranor.strelka.utils

import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.util.AttributeSet
import android.widget.VideoView

/**
 * A VideoView that plays without taking the audio focus, so music or a call the user has going
 * is not paused by the clip.
 */
class PassiveVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoView(context, attrs) {

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
    }
}
