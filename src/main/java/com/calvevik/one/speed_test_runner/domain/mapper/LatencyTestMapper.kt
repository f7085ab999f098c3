/*
 * Copies a latency event's latency, jitter, packet loss, loading and error state onto the latency
 * item in the current list.
 */
package com.calvevik.one.speed_test_runner.domain.mapper

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.view.adapter.test.model.LatencyTestUi
import com.calvevik.one.speed_test_runner.runner.model.LatencyTestResultEvent

fun LatencyTestResultEvent.toUiModel(allTests: List<RecyclerItem>?): LatencyTestUi? {
    // The first LatencyTestUi found is used; a null list or no match returns null.
    val test = allTests?.filterIsInstance<LatencyTestUi>()?.firstOrNull()
    val loading = loading
    val error = error
    return test?.copy(
        latency = latency,
        jitter = jitter,
        packetLoss = packetLoss,
        loading = loading,
        error = error
    )
}
