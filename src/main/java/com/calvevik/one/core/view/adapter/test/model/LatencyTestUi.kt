package com.calvevik.one.core.view.adapter.test.model

import com.calvevik.one.core.base.RecyclerItem

/**
 * The latency row, holding latency, packet loss and jitter.
 */
data class LatencyTestUi(
    val id: Int,
    val latency: String?,
    val packetLoss: String?,
    val jitter: String?,
    val loading: Boolean,
    val error: Boolean
) : RecyclerItem() {
    override fun getIdentifier(): Any = id
}
