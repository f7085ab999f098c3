/*
 * Abstraction with one method that returns an RxJava Scheduler for I/O.
 */
package com.calvevik.one.core.util.schedulersProvider

import io.reactivex.Scheduler

interface SchedulersProvider {
    fun io(): Scheduler
}
