/*
 * A city, known by its id and carrying its title.
 */
package ru.evranor.strelka.model.objects

class City(val id: String, val title: String)
