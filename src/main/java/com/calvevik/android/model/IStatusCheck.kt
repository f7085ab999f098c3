/*
 * Suspending status check that reports OK or error to a nullable listener, optionally with an
 * error code and a list of actions.
 */
package com.calvevik.android.model

import com.calvevik.android.model.domain.Action

interface IStatusCheck {
    suspend fun checkStatus(listener: Listener?)

    interface Listener {
        fun status(status: Status, errorCode: ErrorCode? = null, actions: List<Action>? = null)
    }

    enum class Status {
        STATUS_OK,
        STATUS_ERROR,
    }
}
