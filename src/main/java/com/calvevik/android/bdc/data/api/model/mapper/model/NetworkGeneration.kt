package com.calvevik.android.bdc.data.api.model.mapper.model

enum class NetworkGeneration(val tag: String) {
    TYPE_2G("2G"),
    TYPE_3G("3G"),
    TYPE_4G("4G"),
    TYPE_5G("5G"),
    UNKNOWN("unknown"),
}

/**
 * Network type names as the cell readers write them (GSM, CDMA/1X, WCDMA, LTE, NR, NRNSA...).
 */
fun String?.toNetworkGeneration(): NetworkGeneration = when (this?.uppercase()) {
    "GSM", "GPRS", "EDGE", "1X", "CDMA", "IDEN" -> NetworkGeneration.TYPE_2G
    "WCDMA", "UMTS", "HSPA", "HSPAP", "HSDPA", "HSUPA", "TDSCDMA", "EVDO" -> NetworkGeneration.TYPE_3G
    "LTE", "LTE_CA" -> NetworkGeneration.TYPE_4G
    "NR", "NRNSA", "NRSA" -> NetworkGeneration.TYPE_5G
    else -> NetworkGeneration.UNKNOWN
}
