/*
 * Returns RxJava's shared I/O scheduler. The injectable no-argument constructor lets Dagger build
 * it without a module.
 */
package com.calvevik.one.core.util.schedulersProvider

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SchedulersProviderImpl @Inject constructor() : SchedulersProvider {
    override fun io(): Scheduler = Schedulers.io()
}
