/*
 * Only forwards to the model's ISP resolution and adds no other step.
 */
package com.calvevik.one.executor.presentation

internal suspend fun ExecutorActivity.resolveIspOnListener3() {
    model.resolveIsp()
}
