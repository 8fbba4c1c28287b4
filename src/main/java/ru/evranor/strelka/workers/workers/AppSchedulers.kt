/*
 * Supplies RxJava schedulers through ISchedulers: the shared computation and I/O pools and the
 * Android main thread, each returned as the library's shared instance.
 */
package ru.evranor.strelka.workers.workers

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class AppSchedulers : ISchedulers {

    override fun computation(): Scheduler {
        return Schedulers.computation()
    }

    override fun ui(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    override fun io(): Scheduler {
        return Schedulers.io()
    }
}
