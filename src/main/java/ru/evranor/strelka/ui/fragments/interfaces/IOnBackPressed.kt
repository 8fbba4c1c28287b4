/*
 * Lets a fragment report whether it handled a back press.
 */
package ru.evranor.strelka.ui.fragments.interfaces

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
