/*
 * Paging info; NO_DATA describes a single empty page with zero size and zero total.
 */
package ru.evranor.strelka.model.objects

data class PageInfo(val page: Int, val size: Int, val total: Int, val totalpages: Int) {
    companion object {
        val NO_DATA = PageInfo(1, 0, 0, 1)
    }
}
