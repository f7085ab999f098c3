/*
 * Fixed test settings; each getter returns the same constant on every call.
 */
package com.calvevik.android.values

object ValuesProviderSDK {
    fun numConcurrentConnections(): Int = 3
    fun reportUpdateIntervalSecs(): Float = 0.5f
    fun percentile(): Int = 100
    fun pingIntervalMicroSec(): Int = 25000
}
