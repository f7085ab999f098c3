/*
 * Groups settings for SIM, cellular operator, bandwidth and display network type, and every
 * property has a default.
 */
package com.calvevik.android.model.redaction

/**
 * cellularNetworkInfo and cellularStrengthInfo share a type, but their default expressions run
 * separately on each construction, so they never alias one object.
 */
data class RedactionTelephony(
    var simCountryCode: SKRedactable = SKRedactable(),
    var simNetworkCode: SKRedactable = SKRedactable(),
    var simOperatorName: SKRedactable = SKRedactable(),
    var cellularCountryCode: SKRedactable = SKRedactable(),
    var cellularNetworkCode: SKRedactable = SKRedactable(),
    var cellularOperatorName: SKRedactable = SKRedactable(),
    var cellularNetworkInfo: RedactionCellularNetworkInfo = RedactionCellularNetworkInfo(),
    var bandwidth: SKRedactable = SKRedactable(),
    var cellularStrengthInfo: RedactionCellularNetworkInfo = RedactionCellularNetworkInfo(),
    var telephonyDisplayNetworkType: RedactionDisplayNetworkType = RedactionDisplayNetworkType()
)
