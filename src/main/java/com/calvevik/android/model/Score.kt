/*
 * Pairs a server with optional packet info and round-trip time, both defaulting to null.
 */
package com.calvevik.android.model

data class Score(val server: Server,
                 val packetInfo: PacketInfo? = null,
                 val roundTripTime: RoundTripTime? = null
)
