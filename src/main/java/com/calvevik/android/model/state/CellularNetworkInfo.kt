package com.calvevik.android.model.state

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One cell's identity and signal as read from the radio; built by
 * com.calvevik.android.cellinfo.cellularNetworkInfo.
 */
data class CellularNetworkInfo(
    @Expose @SerializedName("network_type") var networkType: String? = null,
    @Expose @SerializedName("timestamp") var timestamp: String? = null,
    @Expose @SerializedName("cell_identity") var cellIdentity: Long? = null,
    @Expose @SerializedName("physical_cell_identity") var physicalCellIdentity: Int? = null,
    @Expose @SerializedName("cell_connection") var cellConnection: Int? = null,
    @Expose @SerializedName("signal_strength_dbm") var signalStrengthDbm: Int? = null,
    @Expose @SerializedName("rssi") var rssi: Int? = null,
    @Expose @SerializedName("signal_received_power") var signalReceivedPower: Int? = null,
    @Expose @SerializedName("signal_received_power_ss") var signalReceivedPowerSS: Int? = null,
    @Expose @SerializedName("signal_received_quality") var signalReceivedQuality: Int? = null,
    @Expose @SerializedName("signal_received_quality_ss") var signalReceivedQualitySS: Int? = null,
    @Expose @SerializedName("signal_to_noise_ratio") var signalToNoiseRatio: Int? = null,
    @Expose @SerializedName("signal_to_noise_ratio_ss") var signalToNoiseRatioSS: Int? = null,
    @Expose @SerializedName("channel_quality_indicator") var channelQualityIndicator: Int? = null,
    @Expose @SerializedName("bands") var bands: String? = null,
    @Expose @SerializedName("bandwidth") var bandwidth: Int? = null,
    @Expose @SerializedName("arfcn") var absoluteRadioFrequencyChannelNumber: Int? = null,
    @Expose @SerializedName("carrier_aggregation") var carrierAggregation: Boolean? = null,
    @Expose @SerializedName("mobile_country_code") var mobileCountryCode: Int? = null,
    @Expose @SerializedName("mobile_network_code") var mobileNetworkCode: Int? = null,
    @Expose @SerializedName("tracking_area_code") var trackingAreaCode: Int? = null,
    @Expose @SerializedName("signal_level") var signalLevel: Int? = null,
    @Expose @SerializedName("asu_level") var asuLevel: Int? = null,
    @Expose @SerializedName("timing_advance") var timingAdvance: Int? = null,
    @Expose @SerializedName("cdma_dbm") var cdmaDbm: Int? = null,
    @Expose @SerializedName("cdma_level") var cdmaLevel: Int? = null,
    @Expose @SerializedName("cdma_ecio") var cdmaEcio: Int? = null,
    @Expose @SerializedName("evdo_dbm") var evdoDbm: Int? = null,
    @Expose @SerializedName("evdo_level") var evdoLevel: Int? = null,
    @Expose @SerializedName("evdo_ecio") var evdoEcio: Int? = null,
    @Expose @SerializedName("evdo_snr") var evdoSnr: Int? = null,
    @Expose @SerializedName("band") var band: Int? = null,
    @Expose @SerializedName("location_area_code") var locationAreaCode: Int? = null,
    @Expose @SerializedName("latitude") var latitude: Int? = null,
    @Expose @SerializedName("longitude") var longitude: Int? = null,
    @Expose @SerializedName("network_id") var networkId: Int? = null,
    @Expose @SerializedName("system_id") var systemId: Int? = null,
    @Expose @SerializedName("primary_scrambling_code") var primaryScramblingCode: Int? = null,
) : Serializable
