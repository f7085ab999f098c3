/*
 * Abstracts a network poke, and newInstance returns a RadioTrigger wired to the given connectivity
 * status.
 */
package com.calvevik.android.network

import com.calvevik.android.model.state.IConnectivityStatus

internal interface IRadioTrigger {

    suspend fun poke(big: Boolean = false)

    companion object {
        fun newInstance(connectivityStatus: IConnectivityStatus): IRadioTrigger =
            RadioTrigger(connectivityStatus = connectivityStatus)
    }
}
