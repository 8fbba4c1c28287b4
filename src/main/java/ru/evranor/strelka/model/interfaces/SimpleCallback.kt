package ru.evranor.strelka.model.interfaces

/**
 * A Callback that does nothing unless a method is overridden.
 */
abstract class SimpleCallback : Callback {
    override fun onSuccess() {}

    override fun onFailure() {}
}
