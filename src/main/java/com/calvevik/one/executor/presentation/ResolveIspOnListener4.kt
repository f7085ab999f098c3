/*
 * Calls the model's ISP resolution directly, with no further work here.
 */
package com.calvevik.one.executor.presentation

internal suspend fun ExecutorActivity.resolveIspOnListener4() {
    model.resolveIsp()
}
