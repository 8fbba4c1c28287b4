/*
 * A kind of transport, known by its id, with its title.
 */
package ru.evranor.strelka.model.objects

class TransportType(val id: String, val title: String)
