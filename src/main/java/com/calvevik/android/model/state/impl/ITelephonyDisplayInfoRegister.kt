/*
 * Provides just a factory that wraps the given TelephonyManager in a TelephonyDisplayInfoRegister.
 * The interface has no members of its own.
 */
package com.calvevik.android.model.state.impl

import android.telephony.TelephonyManager

internal interface ITelephonyDisplayInfoRegister {

    companion object {
        fun instance(
            telephonyManager: TelephonyManager,
        ): ITelephonyDisplayInfoRegister = TelephonyDisplayInfoRegister(
            telephonyManager = telephonyManager,
        )
    }

}
