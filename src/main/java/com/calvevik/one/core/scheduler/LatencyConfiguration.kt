/*
 * Holds latency test settings (on/off flag, port and packet count), with a disabled default of 200
 * packets on port 6003.
 */
package com.calvevik.one.core.scheduler

data class LatencyConfiguration(
    val enabled: Boolean,
    val port: Int,
    val packetCount: Int,
) {

    companion object {
        const val DEFAULT_PORT: Int = 6003
        const val PACKET_COUNT: Int = 200

        val default: LatencyConfiguration = LatencyConfiguration(
            enabled = false,
            port = DEFAULT_PORT,
            packetCount = PACKET_COUNT
        )
    }
}
