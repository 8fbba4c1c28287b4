/*
 * A lazily initialised value that can also be overwritten and used as a property delegate;
 * getValue and setValue forward to value.
 */
package ru.evranor.strelka.utils.ktx

import kotlin.reflect.KProperty

interface ReplaceableLazy<T> {
    var value: T

    val isInitialized: Boolean
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value
    operator fun setValue(thisRef: Any?, property: KProperty<*>, _value: T) {
        value = _value
    }

}

fun <T> replaceableLazy(initializer: () -> T): ReplaceableLazy<T> = ReplaceableLazyImpl(initializer)
