/*
 * Wraps one nullable, mutable ticket id that serves as a filter.
 */
package ru.evranor.strelka.model.objects

class QrTicketFilter(var ticketId: String?)
