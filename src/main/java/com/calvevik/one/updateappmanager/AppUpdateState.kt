/*
 * Models each stage of an in-app update as a sealed hierarchy that UpdateAppManager posts to
 * LiveData; each error variant builds its exception from its arguments when constructed.
 */
package com.calvevik.one.updateappmanager

sealed class AppUpdateState {
    object None : AppUpdateState()
    object UpdateAvailable : AppUpdateState()
    object Downloaded : AppUpdateState()
    data class Processing(
        val isHighPriorityUpdate: Boolean
    ) : AppUpdateState()
    object ProcessComplete : AppUpdateState()
    data class Error(
        private val errorCode: Int
    ) : AppUpdateState() {
        val ex = AppUpdateException(errorCode)
    }

    /**
     * Built without arguments, it carries error code -1 and no cause.
     */
    data class BlockingError(
        private val errorCode: Int = -1,
        private val exception: Exception? = null
    ) : AppUpdateState() {
        val ex = AppUpdateBlockingException(errorCode, exception)
    }
}
