/*
 * Wraps an API call in a Single and reports its progress as LiveData states. doOperation checks
 * the app id first, then runs the call on the io scheduler, posting Loading and then Success or
 * Error. Subclasses set the protected operation before calling doOperation, and each new run
 * disposes the previous subscription.
 */
package ru.evranor.strelka.ui.fragments.bankcards.operations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import ru.evranor.strelka.ApplicationWrapper
import ru.evranor.strelka.workers.AppIdManager

/**
 * Класс - обертка для реализации операций, выполняемых над методами АПИ
 *
 * параметр <T> обобщает тип возвращаемого значения
 */
open class Operation<T : Any>(initData: T? = null, protected var operation: Single<T>? = null) {
    private val _state = MutableLiveData<OpState<T>>()
    val state: LiveData<OpState<T>> = _state
    protected var inProgress: Disposable? = null

    init {
        if (initData != null) {
            // With initData, observers first see Success holding it, without the operation being
            // run.
            _state.postValue(OpState.Success(initData))
        }
    }

    /**
     * запуск операции, при showLoading сначала показывается "загрузка"
     */
    open fun doOperation(showLoading: Boolean = true) {
        if (showLoading) _state.postValue(OpState.Loading)
        // Disposing the earlier run stops its late result from overwriting the state of the newer
        // one.
        inProgress?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        val doOperationAfterAuth = AppIdManager.rxCheckAppId()
            .andThen(operation!!)

        inProgress = doOperationAfterAuth
            .subscribeOn(ApplicationWrapper.schedulers.io())
            .observeOn(ApplicationWrapper.schedulers.ui())
            .subscribe(
                Consumer { _state.postValue(OpState.Success(it)) },
                Consumer { error ->
                    _state.postValue(OpState.Error(error))
                }
            )
    }

    /**
     * передать ошибку операции
     */
    protected fun setError(error: Throwable) {
        _state.postValue(OpState.Error(error))
    }

    fun setIdle() {
        _state.postValue(OpState.Idle)
    }
    fun updateValue(value: T) {
        _state.postValue(OpState.Success(value))
    }
}
