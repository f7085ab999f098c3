/*
 * Shares the latest ServiceState through one lazily chosen instance. On API 31 and above this is
 * AppServiceStateInfoListener; below that it is a plain holder that starts as null.
 */
package com.calvevik.android.model.state.impl

import android.os.Build
import android.telephony.ServiceState

internal interface IServiceStateInfoState {

    companion object {
        val instance: IServiceStateInfoState by lazy {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                AppServiceStateInfoListener
            } else {
                object : IServiceStateInfoState {
                    override var serviceState: ServiceState? = null
                }
            }
        }
    }

    var serviceState: ServiceState?
}
