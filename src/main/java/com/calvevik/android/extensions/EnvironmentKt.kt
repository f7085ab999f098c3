/*
 * Compares two environment snapshots and reports each property that differs as an EnvironmentDelta
 * holding a dotted key, the receiver's value as text and the input's value as text.
 * Environment.diff walks eight parts in a fixed order and hands each one to the diff for that part
 * type, and Telephony.diff in turn hands its cellular details to CellularNetworkInfo.diff. Every
 * per-part diff takes a nullable input, so a part missing from the input is compared field by
 * field against null. No state is shared between calls: each diff fills its own list and returns
 * it through toList as a separate read-only List.
 */
package com.calvevik.android.extensions

import com.calvevik.android.model.metric.Environment
import com.calvevik.android.model.metric.EnvironmentDelta
import com.calvevik.android.model.metric.environment.CrossTraffic
import com.calvevik.android.model.metric.environment.Dhcp
import com.calvevik.android.model.metric.environment.Location
import com.calvevik.android.model.metric.environment.Memory
import com.calvevik.android.model.metric.environment.Network
import com.calvevik.android.model.metric.environment.Other
import com.calvevik.android.model.metric.environment.Telephony
import com.calvevik.android.model.metric.environment.Wifi
import com.calvevik.android.model.state.CellularNetworkInfo

/**
 * Do a full diff of the two environments, looking for any differences between each type.
 *
 * Each environment part that is present on the receiver is compared against the same
 * part of [input], and every changed property yields an [EnvironmentDelta].
 *
 * @param input an environment
 * @return a list of environment diffs
 */
fun Environment.diff(input: Environment): List<EnvironmentDelta> {
    // Deltas are appended in the order the parts appear below, so the result starts with other and
    // ends with crossTraffic, and each part's fields keep their source order; an empty list means
    // no compared field differed.
    return mutableListOf<EnvironmentDelta>().apply {

        // Only parts present on the receiver are compared: if the receiver's part is null but the
        // input's is set, let is skipped and that part reports nothing. In the reverse case, with
        // the receiver's part set and the input's null, the part diff gets null and reports every
        // receiver field that is not itself null.
        other?.let {
            addAll(it.diff(input.other))
        }
        location?.let {
            addAll(it.diff(input.location))
        }
        telephony?.let {
            addAll(it.diff(input.telephony))
        }
        memory?.let {
            addAll(it.diff(input.memory))
        }
        wifi?.let {
            addAll(it.diff(input.wifi))
        }
        dhcp?.let {
            addAll(it.diff(input.dhcp))
        }
        network?.let {
            addAll(it.diff(input.network))
        }
        crossTraffic?.let {
            addAll(it.diff(input.crossTraffic))
        }

    }.toList()
}

/**
 * Fields are compared with != (equals). With a null input, input?.isLoggedIn is null, so a
 * receiver value of true yields the delta ("other.is_logged_in", "true", "null"), because toString
 * on a null reference gives the text null.
 */
fun Other.diff(input: Other?): List<EnvironmentDelta> {
    return mutableListOf<EnvironmentDelta>().apply {
        if (isLoggedIn != input?.isLoggedIn) {
            add(
                EnvironmentDelta(
                    "other.is_logged_in",
                    isLoggedIn.toString(),
                    input?.isLoggedIn.toString()
                )
            )
        }
    }.toList()
}

/**
 * Coordinates are compared for exact equality with no tolerance, so a difference of any size
 * yields a delta.
 */
fun Location.diff(input: Location?): List<EnvironmentDelta> {
    return mutableListOf<EnvironmentDelta>().apply {
        // With a null input, a receiver latitude of 10.5 gives the delta ("location.latitude",
        // "10.5", "null"). If both sides are null, the values are equal and nothing is added.
        if (latitude != input?.latitude) {
            add(
                EnvironmentDelta(
                    "location.latitude",
                    latitude.toString(),
                    input?.latitude.toString()
                )
            )
        }
        if (longitude != input?.longitude) {
            add(
                EnvironmentDelta(
                    "location.longitude",
                    longitude.toString(),
                    input?.longitude.toString()
                )
            )
        }
    }.toList()
}

/**
 * The two telephony fields are compared directly. The cellular details are compared only when the
 * receiver has them, and their deltas use the cell_info prefix rather than telephony.
 */
fun Telephony.diff(input: Telephony?): List<EnvironmentDelta> {
    return mutableListOf<EnvironmentDelta>().apply {
        if (connectionType != input?.connectionType) {
            add(
                EnvironmentDelta(
                    "telephony.connection_type",
                    connectionType.toString(),
                    input?.connectionType.toString()
                )
            )
        }
        if (cellularTechnology != input?.cellularTechnology) {
            add(
                EnvironmentDelta(
                    "telephony.cellular_technology",
                    cellularTechnology.toString(),
                    input?.cellularTechnology.toString()
                )
            )
        }
        // input?.cellularNetworkInfo is null both when input is null and when input has no cell
        // info. In either case, every non-null cell field of the receiver is reported against
        // "null".
        cellularNetworkInfo?.let {
            addAll(it.diff(input?.cellularNetworkInfo))
        }

    }.toList()
}

/**
 * Checks thirteen fields in a fixed order, each under its own key. The keys are written by hand
 * rather than taken from the property names, so renaming a property leaves its key unchanged,
 * while editing a key string changes what every resulting delta carries.
 */
fun CellularNetworkInfo.diff(input: CellularNetworkInfo?): List<EnvironmentDelta> {
    return mutableListOf<EnvironmentDelta>().apply {
        if (mobileCountryCode != input?.mobileCountryCode) {
            add(
                EnvironmentDelta(
                    "cell_info.mobile_country_code",
                    mobileCountryCode.toString(),
                    input?.mobileCountryCode.toString()
                )
            )
        }
        if (mobileNetworkCode != input?.mobileNetworkCode) {
            add(
                EnvironmentDelta(
                    "cell_info.mobile_network_code",
                    mobileNetworkCode.toString(),
                    input?.mobileNetworkCode.toString()
                )
            )
        }
        if (cellIdentity != input?.cellIdentity) {
            add(
                EnvironmentDelta(
                    "cell_info.cell_identity",
                    cellIdentity.toString(),
                    input?.cellIdentity.toString()
                )
            )
        }
        if (physicalCellIdentity != input?.physicalCellIdentity) {
            add(
                EnvironmentDelta(
                    "cell_info.physical_cell_identity",
                    physicalCellIdentity.toString(),
                    input?.physicalCellIdentity.toString()
                )
            )
        }
        if (trackingAreaCode != input?.trackingAreaCode) {
            add(
                EnvironmentDelta(
                    "cell_info.tracking_area_code",
                    trackingAreaCode.toString(),
                    input?.trackingAreaCode.toString()
                )
            )
        }
        if (signalLevel != input?.signalLevel) {
            add(
                EnvironmentDelta(
                    "cell_info.signal_level",
                    signalLevel.toString(),
                    input?.signalLevel.toString()
                )
            )
        }
        // Reported as cell_info.signal_strength, without the Dbm unit that the property name has.
        if (signalStrengthDbm != input?.signalStrengthDbm) {
            add(
                EnvironmentDelta(
                    "cell_info.signal_strength",
                    signalStrengthDbm.toString(),
                    input?.signalStrengthDbm.toString()
                )
            )
        }
        // The key shortens asuLevel to cell_info.asu.
        if (asuLevel != input?.asuLevel) {
            add(
                EnvironmentDelta(
                    "cell_info.asu",
                    asuLevel.toString(),
                    input?.asuLevel.toString()
                )
            )
        }
        // The key reorders the words, so signalReceivedQuality appears as
        // cell_info.received_signal_quality.
        if (signalReceivedQuality != input?.signalReceivedQuality) {
            add(
                EnvironmentDelta(
                    "cell_info.received_signal_quality",
                    signalReceivedQuality.toString(),
                    input?.signalReceivedQuality.toString()
                )
            )
        }
        if (signalReceivedPower != input?.signalReceivedPower) {
            add(
                EnvironmentDelta(
                    "cell_info.received_signal_power",
                    signalReceivedPower.toString(),
                    input?.signalReceivedPower.toString()
                )
            )
        }
        // signalToNoiseRatio is reported as cell_info.received_signal_noise_ratio, which shares
        // the received_signal prefix of the two entries before it.
        if (signalToNoiseRatio != input?.signalToNoiseRatio) {
            add(
                EnvironmentDelta(
                    "cell_info.received_signal_noise_ratio",
                    signalToNoiseRatio.toString(),
                    input?.signalToNoiseRatio.toString()
                )
            )
        }
        if (channelQualityIndicator != input?.channelQualityIndicator) {
            add(
                EnvironmentDelta(
                    "cell_info.channel_quality_indicator",
                    channelQualityIndicator.toString(),
                    input?.channelQualityIndicator.toString()
                )
            )
        }
        if (timingAdvance != input?.timingAdvance) {
            add(
                EnvironmentDelta(
                    "cell_info.timing_advance",
                    timingAdvance.toString(),
                    input?.timingAdvance.toString()
                )
            )
        }
    }.toList()
}

/**
 * Each of the three amounts is compared exactly, so a change of any size between the two
 * snapshots, even one unit, is reported.
 */
fun Memory.diff(input: Memory?): List<EnvironmentDelta> {
    return mutableListOf<EnvironmentDelta>().apply {
        if (appUsed != input?.appUsed) {
            add(
                EnvironmentDelta(
                    "memory.app_used",
                    appUsed.toString(),
                    input?.appUsed.toString()
                )
            )
        }
        if (deviceUsed != input?.deviceUsed) {
            add(
                EnvironmentDelta(
                    "memory.device_used",
                    deviceUsed.toString(),
                    input?.deviceUsed.toString()
                )
            )
        }
        if (deviceFree != input?.deviceFree) {
            add(
                EnvironmentDelta(
                    "memory.device_free",
                    deviceFree.toString(),
                    input?.deviceFree.toString()
                )
            )
        }
    }.toList()
}

/**
 * Seven fields are checked. Each value is stored as the text its toString gives, so ssid and
 * supplicantState appear in whatever form their types print, and a null on either side appears as
 * "null".
 */
fun Wifi.diff(input: Wifi?): List<EnvironmentDelta> {
    return mutableListOf<EnvironmentDelta>().apply {
        if (frequency != input?.frequency) {
            add(
                EnvironmentDelta(
                    "wifi.frequency",
                    frequency.toString(),
                    input?.frequency.toString()
                )
            )
        }
        if (hiddenSsid != input?.hiddenSsid) {
            add(
                EnvironmentDelta(
                    "wifi.hidden_ssid",
                    hiddenSsid.toString(),
                    input?.hiddenSsid.toString()
                )
            )
        }
        if (linkSpeed != input?.linkSpeed) {
            add(
                EnvironmentDelta(
                    "wifi.link_speed",
                    linkSpeed.toString(),
                    input?.linkSpeed.toString()
                )
            )
        }
        if (networkId != input?.networkId) {
            add(
                EnvironmentDelta(
                    "wifi.network_id",
                    networkId.toString(),
                    input?.networkId.toString()
                )
            )
        }
        if (rssi != input?.rssi) {
            add(
                EnvironmentDelta(
                    "wifi.rssi",
                    rssi.toString(),
                    input?.rssi.toString()
                )
            )
        }
        // SSIDs are compared as values with equals, so text that differs only in letter case
        // counts as a change.
        if (ssid != input?.ssid) {
            add(
                EnvironmentDelta(
                    "wifi.ssid",
                    ssid.toString(),
                    input?.ssid.toString()
                )
            )
        }
        if (supplicantState != input?.supplicantState) {
            add(
                EnvironmentDelta(
                    "wifi.supplicant_state",
                    supplicantState.toString(),
                    input?.supplicantState.toString()
                )
            )
        }
    }.toList()
}

/**
 * Seven address and lease fields are compared. Values go into the delta through toString as they
 * stand, with no formatting such as toIpString applied here.
 */
fun Dhcp.diff(input: Dhcp?): List<EnvironmentDelta> {
    return mutableListOf<EnvironmentDelta>().apply {
        if (dns1 != input?.dns1) {
            add(
                EnvironmentDelta(
                    "dhcp.dns1",
                    dns1.toString(),
                    input?.dns1.toString()
                )
            )
        }
        if (dns2 != input?.dns2) {
            add(
                EnvironmentDelta(
                    "dhcp.dns2",
                    dns2.toString(),
                    input?.dns2.toString()
                )
            )
        }
        if (gateway != input?.gateway) {
            add(
                EnvironmentDelta(
                    "dhcp.gateway",
                    gateway.toString(),
                    input?.gateway.toString()
                )
            )
        }
        if (ipAddress != input?.ipAddress) {
            add(
                EnvironmentDelta(
                    "dhcp.ip_address",
                    ipAddress.toString(),
                    input?.ipAddress.toString()
                )
            )
        }
        if (leaseDuration != input?.leaseDuration) {
            add(
                EnvironmentDelta(
                    "dhcp.lease_duration",
                    leaseDuration.toString(),
                    input?.leaseDuration.toString()
                )
            )
        }
        if (netmask != input?.netmask) {
            add(
                EnvironmentDelta(
                    "dhcp.netmask",
                    netmask.toString(),
                    input?.netmask.toString()
                )
            )
        }
        if (serverAddress != input?.serverAddress) {
            add(
                EnvironmentDelta(
                    "dhcp.server_address",
                    serverAddress.toString(),
                    input?.serverAddress.toString()
                )
            )
        }
    }.toList()
}

/**
 * Nine fields are compared independently, so one change in connectivity can produce several deltas
 * at once: one for each field whose value moved.
 */
fun Network.diff(input: Network?): List<EnvironmentDelta> {
    return mutableListOf<EnvironmentDelta>().apply {
        if (state != input?.state) {
            add(
                EnvironmentDelta(
                    "network.state",
                    state.toString(),
                    input?.state.toString()
                )
            )
        }
        if (subtype != input?.subtype) {
            add(
                EnvironmentDelta(
                    "network.subtype",
                    subtype.toString(),
                    input?.subtype.toString()
                )
            )
        }
        if (subtypeName != input?.subtypeName) {
            add(
                EnvironmentDelta(
                    "network.subtype_name",
                    subtypeName.toString(),
                    input?.subtypeName.toString()
                )
            )
        }
        if (type != input?.type) {
            add(
                EnvironmentDelta(
                    "network.type",
                    type.toString(),
                    input?.type.toString()
                )
            )
        }
        // The flag checks below follow the same pattern: with a null input, a receiver value of
        // false still differs from null and is reported as ("…", "false", "null").
        if (isAvailable != input?.isAvailable) {
            add(
                EnvironmentDelta(
                    "network.is_available",
                    isAvailable.toString(),
                    input?.isAvailable.toString()
                )
            )
        }
        if (isConnected != input?.isConnected) {
            add(
                EnvironmentDelta(
                    "network.is_connected",
                    isConnected.toString(),
                    input?.isConnected.toString()
                )
            )
        }
        if (isConnectedOrConnecting != input?.isConnectedOrConnecting) {
            add(
                EnvironmentDelta(
                    "network.is_connected_or_connecting",
                    isConnectedOrConnecting.toString(),
                    input?.isConnectedOrConnecting.toString()
                )
            )
        }
        if (isFailover != input?.isFailover) {
            add(
                EnvironmentDelta(
                    "network.is_failover",
                    isFailover.toString(),
                    input?.isFailover.toString()
                )
            )
        }
        if (isRoaming != input?.isRoaming) {
            add(
                EnvironmentDelta(
                    "network.is_roaming",
                    isRoaming.toString(),
                    input?.isRoaming.toString()
                )
            )
        }
    }.toList()
}

/**
 * Compares the average and peak rates for both receive and transmit. A receiver that has
 * cross-traffic data, compared against an input without it, reports each of its non-null rates
 * against "null".
 */
fun CrossTraffic.diff(input: CrossTraffic?): List<EnvironmentDelta> {
    return mutableListOf<EnvironmentDelta>().apply {
        if (rxAvgBps != input?.rxAvgBps) {
            add(
                EnvironmentDelta(
                    "cross_traffic.rx_avg_bps",
                    rxAvgBps.toString(),
                    input?.rxAvgBps.toString()
                )
            )
        }
        if (txAvgBps != input?.txAvgBps) {
            add(
                EnvironmentDelta(
                    "cross_traffic.tx_avg_bps",
                    txAvgBps.toString(),
                    input?.txAvgBps.toString()
                )
            )
        }
        if (rxPeakBps != input?.rxPeakBps) {
            add(
                EnvironmentDelta(
                    "cross_traffic.rx_peak_bps",
                    rxPeakBps.toString(),
                    input?.rxPeakBps.toString()
                )
            )
        }
        if (txPeakBps != input?.txPeakBps) {
            add(
                EnvironmentDelta(
                    "cross_traffic.tx_peak_bps",
                    txPeakBps.toString(),
                    input?.txPeakBps.toString()
                )
            )
        }

    }.toList()
}
