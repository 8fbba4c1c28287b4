/*
 * Removes every character matched by the regex class \s, such as spaces, tabs and newlines.
 */
package ru.evranor.strelka.utils.ktx

fun String.removeWhitespace(): String =
    replace("\\s".toRegex(), "")
