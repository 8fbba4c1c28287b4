/*
 * Holds the short-keyed transaction fields that GetFiscalizationDataRequest sends, built from a
 * card trip and a fiscal type.
 */
package ru.evranor.strelka.model.requests

import ru.evranor.strelka.model.objects.TCardTrip

data class Tran(val ti: String,
           val pd: String,
           val nt: String,
           val tp: String,
           val rg: String = "50") {
    companion object {
        fun create(type: FiscTypes, trip: TCardTrip): Tran {
            checkNotNull(trip.termid) { "Trip must have termid" }
            checkNotNull(trip.ntran) { "Trip must have ntran" }

            // A missing termid or ntran fails above with IllegalStateException and a message; a
            // null date is not checked and throws NullPointerException here, while rg keeps its
            // default.
            return Tran(trip.termid!!, trip.date!!, trip.ntran!!, type.type)
        }
    }
}
