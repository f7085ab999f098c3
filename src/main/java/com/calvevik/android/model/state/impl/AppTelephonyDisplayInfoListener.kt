/*
 * Singleton display-info callback that keeps the latest network type and override type as readable
 * strings. telephonyDisplayNetworkType stays null until the platform delivers the first
 * display-info change.
 */
package com.calvevik.android.model.state.impl

import android.telephony.TelephonyCallback
import android.telephony.TelephonyDisplayInfo

import com.calvevik.android.network.TelephonyDisplayNetworkType
import com.calvevik.android.network.humanReadableNetworkStatus
import com.calvevik.android.network.humanReadableOverrideNetworkStatus

internal object AppTelephonyDisplayInfoListener :
    TelephonyCallback(), TelephonyCallback.DisplayInfoListener, ITelephonyDisplayInfoState {
    override var telephonyDisplayNetworkType: TelephonyDisplayNetworkType? = null

    /**
     * Each callback builds a new value that replaces the old one, so readers see only the latest
     * pair.
     */
    override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
        telephonyDisplayNetworkType = TelephonyDisplayNetworkType(
            telephonyDisplayInfo.networkType.humanReadableNetworkStatus(),
            telephonyDisplayInfo.overrideNetworkType.humanReadableOverrideNetworkStatus()
        )
    }
}
