/*
 * Exposes the current TelephonyDisplayNetworkType through one lazily created shared instance. On
 * API 31 and above that instance is AppTelephonyDisplayInfoListener. Below that, a fixed object
 * always reports NONE and never null.
 */
package com.calvevik.android.model.state.impl

import android.os.Build
import com.calvevik.android.network.TelephonyDisplayNetworkType

internal interface ITelephonyDisplayInfoState {

    companion object {
        val instance: ITelephonyDisplayInfoState by lazy {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AppTelephonyDisplayInfoListener
            } else {
                object : ITelephonyDisplayInfoState {
                    override val telephonyDisplayNetworkType: TelephonyDisplayNetworkType?
                        get() = TelephonyDisplayNetworkType.NONE
                }
            }
        }
    }

    val telephonyDisplayNetworkType: TelephonyDisplayNetworkType?
}
