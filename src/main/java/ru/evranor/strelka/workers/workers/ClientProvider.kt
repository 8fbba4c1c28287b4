/*
 * Supplies the OkHttpClient used to make network calls.
 */
package ru.evranor.strelka.workers.workers

import okhttp3.OkHttpClient

interface ClientProvider {
    fun getClient(): OkHttpClient
}
