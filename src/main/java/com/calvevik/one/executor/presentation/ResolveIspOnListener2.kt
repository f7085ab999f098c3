/*
 * Hands straight to the model's ISP resolution and does nothing else.
 */
package com.calvevik.one.executor.presentation

internal suspend fun ExecutorActivity.resolveIspOnListener2() {
    model.resolveIsp()
}
