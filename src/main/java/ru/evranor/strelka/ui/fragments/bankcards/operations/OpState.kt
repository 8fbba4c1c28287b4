/*
 * The four states an operation can be in; Idle, Loading and Error use Nothing, so one instance
 * fits every OpState<T>.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

sealed class OpState<out T> {
    object Idle : OpState<Nothing>()
    object Loading : OpState<Nothing>()
    data class Error(val error: Throwable) : OpState<Nothing>()
    data class Success<T>(val result: T) : OpState<T>()
}
