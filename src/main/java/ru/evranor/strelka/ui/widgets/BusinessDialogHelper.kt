package ru.evranor.strelka.ui.widgets

/**
 * File-private, so no other file in this package can use this key.
 */
private const val PROLONG_POPUP_SHOW = "_PROLONG_POPUP_SHOW"
