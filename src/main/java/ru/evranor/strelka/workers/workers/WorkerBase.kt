/*
 * Base for service workers. One Retrofit instance, held in the companion, is built from the app's
 * URL provider and from the client that clientProvider supplies. Each worker gets its own lazily
 * created implementation of its service interface. createObservable moves calls to the io
 * scheduler and delivers results on the ui scheduler.
 */
package ru.evranor.strelka.workers.workers

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.core.Observable
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.evranor.strelka.ApplicationWrapper

abstract class WorkerBase<T>(val type: Class<T>) {

    protected val service: T by lazy {
        retrofit.create(type)
    }

    protected fun <T : Any> createObservable(serviceCall: () -> Observable<T>): Observable<T> =
        serviceCall()
            .subscribeOn(ApplicationWrapper.schedulers.io())
            .observeOn(ApplicationWrapper.schedulers.ui())

    companion object {
        // Replace this before client is first read; once the lazy client exists, later assignments
        // have no effect.
        var clientProvider: ClientProvider = ApiClientProvider()

        val client: OkHttpClient by lazy { clientProvider.getClient() }

        val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(ApplicationWrapper.urlProvider.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build()
        }
    }
}
