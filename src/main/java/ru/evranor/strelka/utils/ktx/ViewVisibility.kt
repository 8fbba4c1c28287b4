package ru.evranor.strelka.utils.ktx

import android.view.View

/**
 * Function forms of the visible property, which the screens call as setVisible(...) and
 * getVisible().
 */
fun View.setVisible(value: Boolean) { visible = value }

fun View.getVisible(): Boolean = visible
