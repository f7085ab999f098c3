package com.calvevik.android.util

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

internal interface IDispatcherFactory {

    fun newDispatcher(threadsCount: Int): CoroutineDispatcher

    companion object {
        // Creates a dispatcher with the specified number of threads
        val instance = object: IDispatcherFactory {
            /**
             * Returns a new [CoroutineDispatcher] backed by a scheduled thread pool
             * of [threadsCount] threads.
             */
            override fun newDispatcher(threadsCount: Int): CoroutineDispatcher {
                // Each call creates a new pool that is not shut down here, so the caller owns its
                // threads. A negative threadsCount throws IllegalArgumentException.
                val executor = Executors.newScheduledThreadPool(threadsCount)
                return executor.asCoroutineDispatcher()
            }
        }
    }

}
