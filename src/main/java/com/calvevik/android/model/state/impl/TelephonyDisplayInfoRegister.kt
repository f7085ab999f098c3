/*
 * Registers as soon as the object is built, so no separate start call exists. On devices older
 * than API 31 nothing is registered, and the listener gets no display-info updates.
 */
package com.calvevik.android.model.state.impl

import android.annotation.SuppressLint
import android.os.Build
import android.telephony.TelephonyManager
import java.util.concurrent.Executors

/**
 * Registers AppTelephonyDisplayInfoListener for display-info changes (API 31 and up).
 */
internal class TelephonyDisplayInfoRegister(
    telephonyManager: TelephonyManager,
) : ITelephonyDisplayInfoRegister {
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            register(telephonyManager)
        }
    }

    /**
     * Lint is suppressed here because init has already checked the API level and the
     * SecurityException catch handles a missing permission.
     */
    @SuppressLint("NewApi", "MissingPermission")
    private fun register(telephonyManager: TelephonyManager) {
        try {
            // A new single-thread executor serves this registration, so display-info callbacks run
            // one at a time, in order.
            telephonyManager.registerTelephonyCallback(Executors.newSingleThreadExecutor(), AppTelephonyDisplayInfoListener)
        } catch (e: SecurityException) {
            // without phone-state permission the display info stays unknown
        }
    }
}
