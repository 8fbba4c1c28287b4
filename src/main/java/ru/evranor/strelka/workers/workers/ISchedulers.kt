/*
 * Abstracts the computation, IO and UI schedulers behind one interface.
 */
package ru.evranor.strelka.workers.workers

import io.reactivex.rxjava3.core.Scheduler

interface ISchedulers {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun ui(): Scheduler
}
