/*
 * Signals loading true through the delegator when the Single is subscribed, and false in
 * doFinally, which runs after success, error or disposal.
 */
package com.calvevik.one.core.ext

import com.calvevik.one.core.base.BaseDelegator

import io.reactivex.Single

fun <R> Single<R>.applyProgressLoader(delegator: BaseDelegator): Single<R> {
    return compose { observable ->
        observable.doOnSubscribe {
            delegator.loadingUpdated().accept(true)
        }.doFinally {
            delegator.loadingUpdated().accept(false)
        }
    }
}
