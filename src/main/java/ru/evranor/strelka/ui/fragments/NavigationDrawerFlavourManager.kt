package ru.evranor.strelka.ui.fragments

/**
 * Flavour-specific changes to the drawer. This flavour keeps every drawer item as the layout has
 * it, so init changes nothing.
 */
class NavigationDrawerFlavourManager(private val fragment: NavigationDrawerFragment) {

    fun init() {
    }
}
