/*
 * Refreshes the cellular bearer again through updateCellularBearer, suspending inside a coroutine.
 */
package com.calvevik.one.executor.presentation

internal suspend fun ExecutorActivity.observeCellularBearerAgain() {
    updateCellularBearer()
}
