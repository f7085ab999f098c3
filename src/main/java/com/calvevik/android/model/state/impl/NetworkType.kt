package com.calvevik.android.model.state.impl

/*
    Network type constant values used alongside the android TelephonyManager ones
 */
object NetworkType {
    /**
     * These are the same numbers networkType() returns for matching codes, for example 20.
     */
    const val NETWORK_TYPE_IWLAN = 18
    const val NETWORK_TYPE_NR = 20
    const val NETWORK_TYPE_TD_GSM = 16
    const val NETWORK_TYPE_TD_SCDMA = 17
}
