/*
 * Singleton service-state callback that keeps only the most recent ServiceState, which stays null
 * until the first change arrives.
 */
package com.calvevik.android.model.state.impl

import android.telephony.ServiceState
import android.telephony.TelephonyCallback

internal object AppServiceStateInfoListener :
    TelephonyCallback(),
    TelephonyCallback.ServiceStateListener, IServiceStateInfoState {
    override var serviceState: ServiceState? = null

    override fun onServiceStateChanged(serviceState: ServiceState) {
        this.serviceState = serviceState
    }
}
