/*
 * A link that holds one URL, which may be null.
 */
package ru.evranor.strelka.model.objects

class Link(val url: String?)
