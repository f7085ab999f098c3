/*
 * Maps a CellularNetworkInfo onto a BDCCell. The network type is first normalized, CDMA becoming
 * 1X, and the generation is derived from it. That generation then decides which signal fields fill
 * rsrp, rsrq and rsnr, whether bands get an "n" prefix, and whether the rss fields are set.
 * Bandwidth is divided by 1000 to give MHz.
 */
package com.calvevik.android.bdc.data.api.model.mapper

import com.calvevik.android.bdc.data.api.model.mapper.model.NetworkGeneration
import com.calvevik.android.bdc.data.api.model.mapper.model.toNetworkGeneration
import com.calvevik.android.bdc.data.api.model.request.BDCCell
import com.calvevik.android.model.state.CellularNetworkInfo
import com.calvevik.android.util.toUTCStringWithOffset

fun CellularNetworkInfo.toBDCCell(): BDCCell {
    // Normalizing before deriving the generation means a CDMA cell is classified by its "1X" name.
    val networkTypeValidated = networkType?.validateNetworkType()
    val networkGeneration = networkTypeValidated.toNetworkGeneration()

    // For 5G, rsrp/rsrq/rsnr take the SS values and the plain values move to the rss fields;
    // otherwise those are null. Bandwidth keeps its fraction, e.g. 1400 gives 1.4.
    return BDCCell(
        timestamp = timestamp?.toUTCStringWithOffset(),
        cellId = cellIdentity,
        pscKey = physicalCellIdentity,
        cellConnection = cellConnection ?: 0,
        networkGeneration = networkGeneration.tag,
        networkType = networkTypeValidated,
        signalStrengthDbm = signalStrengthDbm,
        signalQuality = rssi,
        rsrp = if (networkGeneration != NetworkGeneration.TYPE_5G) signalReceivedPower else signalReceivedPowerSS,
        rsrq = if (networkGeneration != NetworkGeneration.TYPE_5G) signalReceivedQuality else signalReceivedQualitySS,
        rsnr = if (networkGeneration != NetworkGeneration.TYPE_5G) signalToNoiseRatio else signalToNoiseRatioSS,
        cqi = channelQualityIndicator,
        band = bands?.validateBands(networkGeneration = networkGeneration),
        channelBandwidth = bandwidth.toMegahertz()?.toDouble(),
        channelId = absoluteRadioFrequencyChannelNumber,
        rssnr = if (networkGeneration == NetworkGeneration.TYPE_5G) signalToNoiseRatio else null,
        rssrpdBm = if (networkGeneration == NetworkGeneration.TYPE_5G) signalReceivedPower else null,
        rssrq = if (networkGeneration == NetworkGeneration.TYPE_5G) signalReceivedQuality else null
    )
}

/**
 * @return MHz
 */
private fun Int?.toMegahertz() = this?.div(1000.0)

// For 5G, each comma-separated band gets an "n" prefix; other generations are returned unchanged.
fun String?.validateBands(networkGeneration: NetworkGeneration) =
    if (networkGeneration == NetworkGeneration.TYPE_5G && this != null) {
        // joinToString uses its default ", " separator, so "78,41" becomes "n78, n41", and a
        // single "78" becomes "n78".
        if (contains(",")) split(",").joinToString(transform = { "n$it" }) else "n$this"
    } else {
        this
    }

/**
 * Only an exact "CDMA" is renamed; any other value, including other casing, passes through
 * unchanged.
 */
private fun String.validateNetworkType(): String = if (this == "CDMA") "1X" else this
