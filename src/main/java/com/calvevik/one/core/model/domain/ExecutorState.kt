/*
 * Executor lifecycle states; only INITIALISED, STARTED and PROGRESS report running as true.
 */
package com.calvevik.one.core.model.domain

import com.calvevik.one.core.model.state.ConnectionType

sealed class ExecutorState(val running: Boolean) {
    object INITIALISED: ExecutorState(true)
    object  STARTED: ExecutorState(true)
    object  PROGRESS: ExecutorState(true)
    object  COMPLETE : ExecutorState(false)
    object  ERROR : ExecutorState(false)
    object  CANCELLED: ExecutorState(false)
    object  ALL_COMPLETE: ExecutorState(false)
    /**
     * Unlike ALL_COMPLETE, each AllComplete is a fresh instance carrying connection details, so
     * match it by type, not equality.
     */
    class AllComplete(
        val connectionType: ConnectionType? = null,
        val connectionName: String? = null
    ): ExecutorState(false)
}
