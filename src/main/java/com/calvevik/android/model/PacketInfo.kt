/*
 * Sent and received packet counts, with the loss given as a percentage.
 */
package com.calvevik.android.model

data class PacketInfo(
    val sent: Int,
    val received: Int,
    val lossPercent: Double,
)
