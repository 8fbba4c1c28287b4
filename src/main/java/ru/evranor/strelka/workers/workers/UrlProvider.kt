/*
 * Supplies the base address that WorkerBase hands to Retrofit.
 */
package ru.evranor.strelka.workers.workers

interface UrlProvider {
    val baseUrl: String
}
