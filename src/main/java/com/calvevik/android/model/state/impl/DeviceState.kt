/*
 * Reports app version, memory, carrier and hardware facts for the running device. It reads the
 * package manager, ActivityManager, TelephonyManager, Runtime and Build constants fresh on each
 * call, and keeps no state beyond the context. getDeviceInformation and getMemoryInformation
 * gather the single getters into DeviceEnvironment and Memory results. getUsedMemory is derived
 * from getTotalMemory and getAvailableMemory. Memory figures are whole mebibytes.
 */
package com.calvevik.android.model.state.impl

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.calvevik.android.extensions.capitalized
import com.calvevik.android.model.metric.DeviceEnvironment
import com.calvevik.android.model.metric.environment.Memory
import com.calvevik.android.model.state.IDeviceState
import java.util.Locale
import java.util.UUID

internal class DeviceState(private val context: Context) : IDeviceState {

    override fun getApplicationVersion(): String {
        return try {
            // A failed package lookup yields an empty string instead of an exception.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
    }

    @SuppressLint("NewApi")
    override fun getApplicationVersionCode(): Int {
        return try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // From API 28 the long code is narrowed to Int, which keeps only its low 32 bits; any
            // lookup failure returns -1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode.toInt()
            } else {
                packageInfo.versionCode
            }
        } catch (e: Exception) {
            -1
        }
    }

    override fun getAvailableMemory(): Int? {
        // availMem is in bytes, so dividing by 1,048,576 gives mebibytes, e.g. 3,221,225,472 bytes
        // gives 3072. There is no try here, so service errors reach the caller.
        return ActivityManager.MemoryInfo().apply {
                (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(this)
        }.availMem.div(1_048_576L).toInt()
    }

    override fun getCarrierCode() : String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The operator string is the MCC followed by the MNC, and the two code getters below split
        // it.
        return manager.networkOperator
    }

    override fun getCarrierName() : String {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return manager.networkOperatorName
    }

    /**
     * With anonymise set, each call makes a new random UUID. Missing country or network codes are
     * sent as "0".
     */
    override fun getDeviceInformation(anonymise: Boolean, customDataTag: String?, testMode: String?) = DeviceEnvironment(
        if (anonymise) UUID.randomUUID().toString() else null,
        getCarrierName(),
        getIsoCountryCode() ?: "0",
        getMobileCountryCode() ?: "0",
        getMobileNetworkCode() ?: "0",
        getOperatingSystemVersion(),
        getDeviceManufacturer(),
        getDeviceModel(),
        customDataTag,
        testMode
    )

    override fun getDeviceManufacturer() = Build.MANUFACTURER.capitalized()

    override fun getDeviceModel() = Build.MODEL.uppercase()

    /**
     * Uppercasing with Locale.ROOT keeps the code independent of the device language.
     */
    override fun getIsoCountryCode() = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso.uppercase(Locale.ROOT)

    override fun getMemoryInformation() = Memory(
        appUsed = getMemoryUsedByApplication(),
        deviceFree = getAvailableMemory(),
        deviceUsed = getUsedMemory()
    )

    override fun getMemoryUsedByApplication(): Int? {
        return try {
            Runtime.getRuntime().run {
                // Heap in use by this VM is total minus free, in mebibytes; any failure returns
                // -1.
                val freeMemory = freeMemory()
                ((totalMemory() - freeMemory) / 1_048_576L).toInt()
            }
        } catch (e: Exception) {
            -1
        }
    }

    override fun getMobileCountryCode(): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator = manager.networkOperator
        // The first three characters are the country code, so "24201" gives "242"; an empty
        // operator gives null.
        return if (networkOperator.isNotEmpty()) networkOperator.substring(0, 3) else null
    }

    override fun getMobileNetworkCode(): String? {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkOperator = manager.networkOperator
        // Everything after index 3 is the network code, two or three digits, so "24201" gives
        // "01".
        return if (networkOperator.isNotEmpty()) networkOperator.substring(3) else null
    }

    override fun getOperatingSystemVersion() = "Android ${Build.VERSION.RELEASE}"

    override fun getTotalMemory(): Int? = ActivityManager.MemoryInfo().run {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(this)
        // totalMem is converted from bytes to mebibytes the same way as in getAvailableMemory.
        totalMem.div(1_048_576L).toInt()
    }

    /**
     * A null part counts as 0, e.g. 5800 total minus 2100 available gives 3700.
     */
    override fun getUsedMemory(): Int? = (getTotalMemory() ?: 0) - (getAvailableMemory() ?: 0)

    /**
     * This matches only when capitalized() returns exactly "HUAWEI".
     */
    override fun deviceIsHuawei() = getDeviceManufacturer() == "HUAWEI"
}
