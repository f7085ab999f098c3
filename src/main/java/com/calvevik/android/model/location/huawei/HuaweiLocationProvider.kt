/*
 * Starts a location provider; this suspends until the provider is running.
 */
package com.calvevik.android.model.location.huawei

interface HuaweiLocationProvider {
    suspend fun startLocationProvider()
}
