/*
 * Holds one network reading: a provider name and a network type.
 */
package com.calvevik.one.core.network

data class NetworkStatusInfo(
    val provider: String,
    val networkType: String
)
