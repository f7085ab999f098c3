/*
 * Provides device, carrier, memory and app-version facts. getDeviceInformation assembles a
 * DeviceEnvironment from an anonymise flag, an optional custom data tag and a test mode. The
 * memory getters return nullable Ints, while carrier name and code, manufacturer, model, OS
 * version and app version are non-null.
 */
package com.calvevik.android.model.state

import com.calvevik.android.model.metric.DeviceEnvironment
import com.calvevik.android.model.metric.environment.Memory

interface IDeviceState {
    fun getApplicationVersion(): String
    fun getApplicationVersionCode(): Int
    fun getAvailableMemory(): Int?
    fun getCarrierCode(): String
    fun getCarrierName(): String
    fun getDeviceInformation(anonymise: Boolean, customDataTag: String?, testMode: String?): DeviceEnvironment
    fun getDeviceManufacturer(): String
    fun getDeviceModel(): String
    fun getIsoCountryCode(): String?
    fun getMemoryInformation(): Memory
    fun getMemoryUsedByApplication(): Int?
    fun getMobileCountryCode(): String?
    fun getMobileNetworkCode(): String?
    fun getOperatingSystemVersion(): String
    fun getTotalMemory(): Int?
    fun getUsedMemory(): Int?
    fun deviceIsHuawei(): Boolean
}
