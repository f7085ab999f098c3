/*
 * Delivers each value passed to setValue at most once, to a single observer, so a re-attached
 * observer does not receive the last value again.
 */
package com.calvevik.one.core.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    // Set on each new value, cleared once the value has been delivered
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A second observer would compete for the one pending flag, so adding it throws
        // IllegalStateException.
        check(!hasObservers()) { "Only one observer should be used" }

        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

}
