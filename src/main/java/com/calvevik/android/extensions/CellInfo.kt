/*
 * Turns Android telephony cell records and signal-strength readings into CellularNetworkInfo
 * values, built by the shared cellularNetworkInfo factory, with extensions for LTE, GSM, CDMA,
 * WCDMA and NR. Each CellInfo converter reads the cell's identity and signal strength and checks
 * an SDK level against API thresholds to decide which fields to fill. It then adds the connection
 * status from cellConnection and a UTC time from cellTimestamp. The private bands and bandwidth
 * helpers serve the LTE and NR converters, and also the NR signal overload that copies those
 * values from a separately registered cell. Some thresholds test the androidSdkVersion parameter
 * and others test Build.VERSION.SDK_INT directly, so a passed-in level steers only part of the
 * output.
 */
package com.calvevik.android.extensions

import android.annotation.SuppressLint
import android.os.Build
import android.os.SystemClock
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityNr
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthWcdma

import com.calvevik.android.cellinfo.cellularNetworkInfo
import com.calvevik.android.model.state.CellularNetworkInfo
import com.calvevik.android.util.toUTCString

import kotlin.math.abs

/**
 * The lint suppression is needed because timestampMillis sits behind a check on the parameter
 * rather than on Build.VERSION.SDK_INT, which lint cannot follow.
 */
@SuppressLint("NewApi")
fun CellInfo.cellTimestamp(androidSdkVersion: Int): String {
    // Both timestamp sources count from the elapsedRealtime clock, in milliseconds from API 30 on
    // and in nanoseconds before it.
    val timestamp = if (androidSdkVersion >= 30) {
        timestampMillis
    } else {
        timeStamp / 1_000_000  // nanoseconds to milliseconds
    }
    // This is the age of the reading. For example, elapsedRealtime 10,000 minus timestamp 9,000
    // gives 1,000 ms, so the wall-clock time is now minus 1,000 ms.
    val timeMillis = SystemClock.elapsedRealtime() - timestamp
    return System.currentTimeMillis().minus(timeMillis).toUTCString()
}

// Keeps CellInfo.UNAVAILABLE as it is, any other value becomes negative
fun Int.toAlwaysNegativeValue(): Int = if (this == CellInfo.UNAVAILABLE) this else -abs(this)

/**
 * Uses the device's own SDK level by default, so below API 28 cellConnection yields null and this
 * is false.
 */
val CellInfo.isPrimary: Boolean
    get() = cellConnection() == CellInfo.CONNECTION_PRIMARY_SERVING

val CellInfo.isSecondary: Boolean
    get() = cellConnection() == CellInfo.CONNECTION_SECONDARY_SERVING

/**
 * Returns null either for a null cell or below API 28, where cellConnectionStatus does not exist.
 * Callers must therefore treat null as "unknown", not as "not serving".
 */
fun CellInfo?.cellConnection(androidSdkVersion: Int = Build.VERSION.SDK_INT): Int? =
    if (androidSdkVersion >= 28 && this != null) cellConnectionStatus else null

/**
 * Below API 26 the LTE quality metrics do not exist, so rsrq, rsrp and rssnr are passed as null.
 */
fun CellSignalStrengthLte.toCellularNetworkInfo(): CellularNetworkInfo =
    cellularNetworkInfo(
        networkType = "LTE",
        dbm = dbm,
        asuLevel = asuLevel,
        level = level,
        rsrq = if (Build.VERSION.SDK_INT >= 26) rsrq else null,
        rsrp = if (Build.VERSION.SDK_INT >= 26) rsrp else null,
        rssnr = if (Build.VERSION.SDK_INT >= 26) rssnr else null
    )

fun CellSignalStrengthCdma.toCellularNetworkInfo(): CellularNetworkInfo =
    cellularNetworkInfo(
        networkType = "CDMA",
        dbm = dbm,
        asuLevel = asuLevel,
        level = level,
        cdmaDbm = cdmaDbm,
        cdmaLevel = cdmaLevel,
        cdmaEcio = cdmaEcio,
        evdoDbm = evdoDbm,
        evDoLevel = evdoLevel,
        evdoEcio = evdoEcio,
        evdoSnr = evdoSnr
    )

/**
 * The network type is always "NRNSA" here, because a bare signal reading carries no connection
 * status. The csi and ss rsrq/rsrp values are forced negative, so 12 becomes -12, while the two
 * SINR values pass through unchanged.
 */
fun CellSignalStrengthNr.toCellularNetworkInfo(): CellularNetworkInfo =
    cellularNetworkInfo(
        networkType = "NRNSA",
        dbm = dbm,
        asuLevel = asuLevel,
        level = level,
        rsrq = csiRsrq.toAlwaysNegativeValue(),
        rsrp = csiRsrp.toAlwaysNegativeValue(),
        rssnr = csiSinr,
        ssRsrq = ssRsrq.toAlwaysNegativeValue(),
        ssRsrp = ssRsrp.toAlwaysNegativeValue(),
        ssSinr = ssSinr
    )

/**
 * Builds the plain NR signal result and then overlays bands, bandwidth and connection status taken
 * from registeredCell. If registeredCell is null, bands is empty and bandwidth and cellConnection
 * are null. Bandwidth comes only from an LTE identity, so an NR registeredCell still gives null
 * bandwidth.
 */
fun CellSignalStrengthNr.toCellularNetworkInfo(
    registeredCell: CellInfo?,
    androidSdkVersion: Int = Build.VERSION.SDK_INT
): CellularNetworkInfo {
    val registeredBands = registeredCell.bands(androidSdkVersion)
    val registeredBandwidth = registeredCell.bandwidth(androidSdkVersion)
    val registeredConnection = registeredCell.cellConnection(androidSdkVersion)
    return toCellularNetworkInfo().copy(
        bandwidth = registeredBandwidth,
        bands = registeredBands,
        cellConnection = registeredConnection
    )
}

/**
 * The rssi getter needs API 30 and timingAdvance needs API 26, so older devices get null for those
 * fields.
 */
fun CellSignalStrengthGsm.toCellularNetworkInfo(): CellularNetworkInfo =
    cellularNetworkInfo(
        networkType = "GSM",
        dbm = dbm,
        asuLevel = asuLevel,
        level = level,
        myRssi = if (Build.VERSION.SDK_INT >= 30) rssi else null,
        timingAdvance = if (Build.VERSION.SDK_INT >= 26) timingAdvance else null
    )

fun CellSignalStrengthWcdma.toCellularNetworkInfo(): CellularNetworkInfo =
    cellularNetworkInfo(
        networkType = "WCDMA",
        dbm = dbm,
        asuLevel = asuLevel,
        level = level
    )

fun CellInfoLte.toCellularNetworkInfo(androidSdkVersion: Int): CellularNetworkInfo {

    // The receiver is not read. From API 28 the value is parsed from the identity's mccString and
    // is null when that string is null. Older devices use the int getter.
    fun Int.toMcc(): Int? {
        return if (Build.VERSION.SDK_INT >= 28) {
            cellIdentity.mccString?.toInt()
        } else {
            cellIdentity.mcc
        }
    }

    fun Int.toMnc(): Int? {
        return if (Build.VERSION.SDK_INT >= 28) {
            cellIdentity.mncString?.toInt()
        } else {
            cellIdentity.mnc
        }
    }

    // These locals hold the identity and signal objects, so each field below reads the same
    // snapshot instead of calling the getters repeatedly.
    val cellIdentity = cellIdentity
    val cellSignalStrength = cellSignalStrength
    // From API 26 the converter adds earfcn, rsrq, rsrp, rssnr, cqi and bandwidth. The older
    // branch leaves all of these unset. The ci value is widened to Long because cellid also holds
    // 36-bit NR cell ids.
    return if (androidSdkVersion >= 26) {
        cellularNetworkInfo(
            networkType = "LTE",
            asuLevel = cellSignalStrength.asuLevel,
            dbm = cellSignalStrength.dbm,
            level = cellSignalStrength.level,
            mcc = cellIdentity.mcc.toMcc(),
            mnc = cellIdentity.mnc.toMnc(),
            channelNumber = cellIdentity.earfcn,
            cellid = cellIdentity.ci.toLong(),
            pcid = cellIdentity.pci,
            timingAdvance = cellSignalStrength.timingAdvance,
            tac = cellIdentity.tac,
            rsrq = cellSignalStrength.rsrq,
            rsrp = cellSignalStrength.rsrp,
            rssnr = cellSignalStrength.rssnr,
            cqi = cellSignalStrength.cqi,
            bands = bands(androidSdkVersion),
            myRssi = if (Build.VERSION.SDK_INT >= 29) { cellSignalStrength.rssi } else { null },
            cellConnectionStatus = cellConnection(androidSdkVersion),
            timestamp = cellTimestamp(androidSdkVersion),
            bandwidth = bandwidth(androidSdkVersion)
        )
    } else {
        // This branch is for devices below API 26. It uses the int mcc and mnc getters directly
        // and fills no channel number or quality metrics.
        cellularNetworkInfo(
            networkType = "LTE",
            asuLevel = cellSignalStrength.asuLevel,
            dbm = cellSignalStrength.dbm,
            level = cellSignalStrength.level,
            mcc = cellIdentity.mcc,
            mnc = cellIdentity.mnc,
            cellid = cellIdentity.ci.toLong(),
            pcid = cellIdentity.pci,
            tac = cellIdentity.tac,
            timingAdvance = cellSignalStrength.timingAdvance,
            bands = bands(androidSdkVersion),
            myRssi = if (Build.VERSION.SDK_INT >= 29) { cellSignalStrength.rssi } else { null },
            cellConnectionStatus = cellConnection(androidSdkVersion),
            timestamp = cellTimestamp(androidSdkVersion)
        )
    }
}

fun CellInfoGsm.toCellularNetworkInfo(androidSdkVersion: Int): CellularNetworkInfo {
    // As in the LTE converter, the receiver is ignored. The code reads mccString from API 28 on
    // and falls back to the int mcc on older devices.
    fun Int.toMcc(): Int? {
        return if (Build.VERSION.SDK_INT >= 28) {
            cellIdentity.mccString?.toInt()
        } else {
            cellIdentity.mcc
        }
    }

    fun Int.toMnc(): Int? {
        return if (Build.VERSION.SDK_INT >= 28) {
            cellIdentity.mncString?.toInt()
        } else {
            cellIdentity.mnc
        }
    }

    val cellIdentity = cellIdentity
    val cellSignalStrength = cellSignalStrength
    // In this branch the GSM cid goes into the cid field and bsic into band, with arfcn as the
    // channel number. The pre-26 branch instead stores cid as a Long in cellid and omits arfcn,
    // bsic and timing advance.
    return if (androidSdkVersion >= 26) {
        cellularNetworkInfo(
            networkType = "GSM",
            asuLevel = cellSignalStrength.asuLevel,
            dbm = cellSignalStrength.dbm,
            level = cellSignalStrength.level,
            mcc = cellIdentity.mcc.toMcc(),
            mnc = cellIdentity.mnc.toMnc(),
            channelNumber = cellIdentity.arfcn,
            band = cellIdentity.bsic,
            cid = cellIdentity.cid,
            lac = cellIdentity.lac,
            timingAdvance = cellSignalStrength.timingAdvance,
            myRssi = if (Build.VERSION.SDK_INT >= 30) { cellSignalStrength.rssi } else { null },
            cellConnectionStatus = cellConnection(androidSdkVersion),
            timestamp = cellTimestamp(androidSdkVersion)
        )
    } else {
        cellularNetworkInfo(
            networkType = "GSM",
            asuLevel = cellSignalStrength.asuLevel,
            dbm = cellSignalStrength.dbm,
            level = cellSignalStrength.level,
            mcc = cellIdentity.mcc,
            mnc = cellIdentity.mnc,
            cellid = cellIdentity.cid.toLong(),
            lac = cellIdentity.lac,
            myRssi = if (Build.VERSION.SDK_INT >= 30) { cellSignalStrength.rssi } else { null },
            cellConnectionStatus = cellConnection(androidSdkVersion),
            timestamp = cellTimestamp(androidSdkVersion)
        )
    }
}


/**
 * Has no SDK branching. The basestationId is stored in the band field and cdmaDbm doubles as
 * myRssi, so these fields mean something different for CDMA than for the other technologies.
 */
fun CellInfoCdma.toCellularNetworkInfo(androidSdkVersion: Int = Build.VERSION.SDK_INT): CellularNetworkInfo {

    val cellIdentity = cellIdentity
    val cellSignalStrength = cellSignalStrength
    return cellularNetworkInfo(
        networkType = "CDMA",
        asuLevel = cellSignalStrength.asuLevel,
        dbm = cellSignalStrength.dbm,
        level = cellSignalStrength.level,
        band = cellIdentity.basestationId,
        lon = cellIdentity.longitude,
        lat = cellIdentity.latitude,
        nid = cellIdentity.networkId,
        sid = cellIdentity.systemId,
        cdmaDbm = cellSignalStrength.cdmaDbm,
        cdmaEcio = cellSignalStrength.cdmaEcio,
        cdmaLevel = cellSignalStrength.cdmaLevel,
        evdoDbm = cellSignalStrength.evdoDbm,
        evDoLevel = cellSignalStrength.evdoLevel,
        evdoEcio = cellSignalStrength.evdoEcio,
        evdoSnr = cellSignalStrength.evdoSnr,
        myRssi = cellSignalStrength.cdmaDbm,
        cellConnectionStatus = cellConnection(androidSdkVersion),
        timestamp = cellTimestamp(androidSdkVersion)
    )

}

/**
 * Reads the value of the ` ss=` field, or null if it is missing or not a number.
 */
private fun String.toWcdmaRssi(): Int? = try {
    // The lookbehind matches the run of digits and minus signs right after " ss=", so "rssi ss=-85
    // ber=99" gives -85.
    Regex("(?<= ss=)[\\d-]*").find(this)?.value?.toInt()
} catch (e: Exception) {
    null
}

fun CellInfoWcdma.toCellularNetworkInfo(androidSdkVersion: Int): CellularNetworkInfo {
    val cellIdentity = cellIdentity
    val cellSignalStrength = cellSignalStrength
    // The RSSI is parsed from the ss= field of the signal strength's toString()
    val dataString = cellSignalStrength.toString()
    // Parsed once before the SDK branch, so both branches report the same RSSI.
    val getWcdmaRssi = dataString.toWcdmaRssi()
    // Only the API 26 and later branch adds uarfcn as the channel number and reads mcc and mnc
    // through the string getters from API 28 on.
    if (androidSdkVersion >= 26) {

        fun Int.toMcc(): Int? {
            return if (Build.VERSION.SDK_INT >= 28) {
                cellIdentity.mccString?.toInt()
            } else {
                cellIdentity.mcc
            }
        }

        fun Int.toMnc(): Int? {
            return if (Build.VERSION.SDK_INT >= 28) {
                cellIdentity.mncString?.toInt()
            } else {
                cellIdentity.mnc
            }
        }
        return cellularNetworkInfo(
            networkType = "WCDMA",
            asuLevel = cellSignalStrength.asuLevel,
            dbm = cellSignalStrength.dbm,
            level = cellSignalStrength.level,
            mcc = cellIdentity.mcc.toMcc(),
            mnc = cellIdentity.mnc.toMnc(),
            channelNumber = cellIdentity.uarfcn,
            cid = cellIdentity.cid,
            primaryScramblingCode = cellIdentity.psc,
            lac = cellIdentity.lac,
            myRssi = getWcdmaRssi,
            cellConnectionStatus = cellConnection(androidSdkVersion),
            timestamp = cellTimestamp(androidSdkVersion)
        )
    } else {
        return cellularNetworkInfo(
            networkType = "WCDMA",
            asuLevel = cellSignalStrength.asuLevel,
            dbm = cellSignalStrength.dbm,
            level = cellSignalStrength.level,
            mcc = cellIdentity.mcc,
            mnc = cellIdentity.mnc,
            cid = cellIdentity.cid,
            primaryScramblingCode = cellIdentity.psc,
            lac = cellIdentity.lac,
            myRssi = getWcdmaRssi,
            cellConnectionStatus = cellConnection(androidSdkVersion),
            timestamp = cellTimestamp(androidSdkVersion)
        )
    }
}

fun CellInfoNr.toCellularNetworkInfo(androidSdkVersion: Int): CellularNetworkInfo {

    // The casts are needed because CellInfoNr exposes its identity and signal strength through the
    // base CellIdentity and CellSignalStrength types.
    val cellIdentity = cellIdentity as CellIdentityNr
    val cellSignalStrength = cellSignalStrength as CellSignalStrengthNr

    // A primary serving connection is labelled "NR" and anything else, including a null status
    // below API 28, is labelled "NRNSA". MCC and MNC come only from the string getters, since
    // CellIdentityNr has no int form.
    return cellularNetworkInfo(
        networkType = if (isPrimary) {
            "NR"
        } else {
            "NRNSA"
        },
        bands = bands(androidSdkVersion),
        mcc = cellIdentity.mccString?.toInt(),
        mnc = cellIdentity.mncString?.toInt(),
        cellid = cellIdentity.nci,
        pcid = cellIdentity.pci,
        tac = cellIdentity.tac,
        channelNumber = cellIdentity.nrarfcn,
        asuLevel = cellSignalStrength.asuLevel,
        dbm = cellSignalStrength.dbm,
        level = cellSignalStrength.level,
        rsrq = cellSignalStrength.csiRsrq.toAlwaysNegativeValue(),
        rsrp = cellSignalStrength.csiRsrp.toAlwaysNegativeValue(),
        rssnr = cellSignalStrength.csiSinr,
        ssRsrq = cellSignalStrength.ssRsrq.toAlwaysNegativeValue(),
        ssRsrp = cellSignalStrength.ssRsrp.toAlwaysNegativeValue(),
        ssSinr = cellSignalStrength.ssSinr,
        cellConnectionStatus = cellConnection(androidSdkVersion),
        timestamp = cellTimestamp(androidSdkVersion)
    )
}

/**
 * From API 30 on, the band numbers of an LTE or NR identity are joined with commas, so [3, 7]
 * becomes "3,7". Other cell types, a null cell and older API levels all give an empty string
 * rather than null.
 */
private fun CellInfo?.bands(androidSdkVersion: Int): String {
    return if (androidSdkVersion >= 30) {
        val cellIdentity = this?.cellIdentity
        val bands = when (cellIdentity) {
            is CellIdentityLte -> cellIdentity.bands.toTypedArray()
            is CellIdentityNr -> cellIdentity.bands.toTypedArray()
            else -> arrayOf<Int>()
        }
        return bands.joinToString(",")
    } else {
        val bands = arrayOf<Int>()
        return bands.joinToString(",")
    }
}

/**
 * Bandwidth of an LTE cell, read from API 30 (R) on.
 * @return null below API 30 or when the cell is not an LTE cell.
 */
private fun CellInfo?.bandwidth(androidSdkVersion: Int): Int? {
    return if (androidSdkVersion >= 30) {
        val cellIdentity = this?.cellIdentity
        // CellIdentityLte reports this value in kHz, or CellInfo.UNAVAILABLE when it is unknown,
        // and it is returned unchanged.
        return when (cellIdentity) {
            is CellIdentityLte -> cellIdentity.bandwidth
            else -> null
        }
    } else {
        return null
    }
}
