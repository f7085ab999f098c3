/*
 * Refreshes the cellular bearer through updateCellularBearer, so it must run inside a coroutine.
 */
package com.calvevik.one.executor.presentation

internal suspend fun ExecutorActivity.observeCellularBearer() {
    updateCellularBearer()
}
