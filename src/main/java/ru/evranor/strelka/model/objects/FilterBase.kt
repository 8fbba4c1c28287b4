package ru.evranor.strelka.model.objects

/**
 * A period of history, both dates in the request date format.
 */
open class FilterBase(val dateFrom: String?, val dateTo: String?)
