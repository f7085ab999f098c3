/*
 * Two lookups that turn telephony integer codes into short labels: one maps a TelephonyManager
 * network type to its generation, the other maps a TelephonyDisplayInfo override type to a name or
 * null.
 */
package com.calvevik.android.network

import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager

/**
 * The generation of a TelephonyManager network type: "2g", "3g", "4g", "5g" or "unknown".
 */
fun Int.humanReadableNetworkStatus(): String = when (this) {
    // Any code outside the listed groups, NETWORK_TYPE_UNKNOWN included, falls to the else branch
    // and gives "unknown".
    TelephonyManager.NETWORK_TYPE_GPRS,
    TelephonyManager.NETWORK_TYPE_EDGE,
    TelephonyManager.NETWORK_TYPE_CDMA,
    TelephonyManager.NETWORK_TYPE_1xRTT,
    TelephonyManager.NETWORK_TYPE_IDEN,
    TelephonyManager.NETWORK_TYPE_GSM -> "2g"
    TelephonyManager.NETWORK_TYPE_UMTS,
    TelephonyManager.NETWORK_TYPE_EVDO_0,
    TelephonyManager.NETWORK_TYPE_EVDO_A,
    TelephonyManager.NETWORK_TYPE_HSDPA,
    TelephonyManager.NETWORK_TYPE_HSUPA,
    TelephonyManager.NETWORK_TYPE_HSPA,
    TelephonyManager.NETWORK_TYPE_EVDO_B,
    TelephonyManager.NETWORK_TYPE_EHRPD,
    TelephonyManager.NETWORK_TYPE_HSPAP,
    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> "3g"
    // IWLAN, cellular service carried over Wi-Fi, is counted as 4g here.
    TelephonyManager.NETWORK_TYPE_LTE,
    TelephonyManager.NETWORK_TYPE_IWLAN -> "4g"
    TelephonyManager.NETWORK_TYPE_NR -> "5g"
    else -> "unknown"
}

/**
 * The name of a TelephonyDisplayInfo override network type; null for none or an unknown value.
 */
fun Int.humanReadableOverrideNetworkStatus(): String? = when (this) {
    // OVERRIDE_NETWORK_TYPE_NONE is not listed, so "no override" gives null, the same as an
    // unrecognised value.
    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA -> "lte_ca"
    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO -> "lte_advanced_pro"
    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA -> "nr_nsa"
    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED -> "nr_advanced"
    else -> null
}
