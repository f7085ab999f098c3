package com.calvevik.android.model.redaction

/**
 * One flag per CellularNetworkInfo property, paired by name.
 */
data class RedactionCellularNetworkInfo(
    var cellIdentity: SKRedactable = SKRedactable(),
    var physicalCellIdentity: SKRedactable = SKRedactable(),
    var mobileCountryCode: SKRedactable = SKRedactable(),
    var mobileNetworkCode: SKRedactable = SKRedactable(),
    var trackingAreaCode: SKRedactable = SKRedactable(),
    var locationAreaCode: SKRedactable = SKRedactable(),
    var absoluteRadioFrequencyChannelNumber: SKRedactable = SKRedactable(),
    var bands: SKRedactable = SKRedactable(),
    var bandwidth: SKRedactable = SKRedactable(),
    var signalStrengthDbm: SKRedactable = SKRedactable(),
    var signalLevel: SKRedactable = SKRedactable(),
    var timingAdvance: SKRedactable = SKRedactable(),
    var latitude: SKRedactable = SKRedactable(),
    var longitude: SKRedactable = SKRedactable(),
    var networkId: SKRedactable = SKRedactable(),
    var systemId: SKRedactable = SKRedactable(),
    var primaryScramblingCode: SKRedactable = SKRedactable(),
)
