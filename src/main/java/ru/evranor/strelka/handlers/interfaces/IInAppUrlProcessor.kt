/*
 * Implementations test a URI string, then act on it in MainActivity.
 */
package ru.evranor.strelka.handlers.interfaces

import ru.evranor.strelka.MainActivity

interface IInAppUrlProcessor {
    fun isSuitable(uri: String):Boolean
    fun process(uri: String, activity: MainActivity)
}
