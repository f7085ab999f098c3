/*
 * Gives subclasses two publish relays, one for error message resources and one for loading state,
 * which screens subscribe to through error() and loading().
 */
package com.calvevik.one.core.base

import com.jakewharton.rxrelay2.PublishRelay
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.functions.Consumer

open class BaseDelegator {

    val errorRelay: PublishRelay<Int> = PublishRelay.create<Int>()
    fun error(): Observable<Int> {
        return errorRelay
    }
    /**
     * Emits errorRes as soon as this is called, not when a throwable arrives; the returned
     * consumer only logs.
     */
    fun errorUpdated(errorRes: Int): Consumer<Throwable> {
        errorRelay.accept(errorRes)
        return Consumer { throwable -> Timber.e(throwable, "error: ${throwable.message}") }
    }

    val loadingRelay: PublishRelay<Boolean> = PublishRelay.create<Boolean>()
    fun loading(): Observable<Boolean> {
        return loadingRelay
    }
    fun loadingUpdated(): Consumer<Boolean> {
        return loadingRelay
    }

}
