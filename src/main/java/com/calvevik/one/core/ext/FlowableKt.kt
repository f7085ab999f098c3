/*
 * Marks the delegator loading on subscribe and clears it when the Flowable completes, fails or is
 * cancelled.
 */
package com.calvevik.one.core.ext

import com.calvevik.one.core.base.BaseDelegator
import io.reactivex.Flowable

fun <R> Flowable<R>.applyProgressLoader(delegator: BaseDelegator): Flowable<R> =
    this.compose {
        it.doOnSubscribe { delegator.loadingUpdated().accept(true) }
            .doFinally { delegator.loadingUpdated().accept(false) }
    }
