/*
 * Registers once, in the constructor, so creating the object is the only call needed. Below API 31
 * the constructor does nothing.
 */
package com.calvevik.android.model.state.impl

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.TelephonyManager
import java.util.concurrent.Executors

/**
 * Registers AppServiceStateInfoListener for service-state changes (API 31 and up).
 */
internal class ServiceStateInfoRegister(
    telephonyManager: TelephonyManager,
) : IServiceStateInfoRegister {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            register(telephonyManager)
        }
    }

    /**
     * The API check happens in init before this runs, which is why the NewApi and
     * MissingPermission lint warnings are suppressed here.
     */
    @SuppressLint("NewApi", "MissingPermission")
    private fun register(telephonyManager: TelephonyManager) {
        try {
            // The callback runs on a single-thread executor created for this registration, so its
            // service-state events arrive in order on one thread.
            telephonyManager.registerTelephonyCallback(Executors.newSingleThreadExecutor(), AppServiceStateInfoListener)
        } catch (e: SecurityException) {
            // without phone-state permission the service state stays unknown
        }
    }
}
