package ru.evranor.strelka.model.interfaces

import android.net.Uri

import ru.evranor.strelka.MainActivity

/**
 * Brings back a screen when the app is reopened by a link.
 */
interface IFragmentRestorer {
    fun restore(activity: MainActivity, uri: Uri)
}
