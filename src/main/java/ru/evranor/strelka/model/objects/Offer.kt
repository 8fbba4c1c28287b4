/*
 * Offer with a URL and a status string that defaults to Accepted.
 */
package ru.evranor.strelka.model.objects

class Offer {
    var status: String = STATUS_ACCEPTED

    var url: String? = null

    companion object {
        const val STATUS_ACCEPTED = "Accepted"
    }
}
