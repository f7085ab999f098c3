/*
 * Groups SKRedactable settings for device identity and carrier fields: id, carrier name, country
 * and network codes, OS version, manufacturer and model. Each starts as a new SKRedactable().
 */
package com.calvevik.android.model.redaction

data class RedactionDeviceEnvironment(
    var id: SKRedactable = SKRedactable(),
    var carrierName: SKRedactable = SKRedactable(),
    var isoCountryCode: SKRedactable = SKRedactable(),
    var mobileCountryCode: SKRedactable = SKRedactable(),
    var mobileNetworkCode: SKRedactable = SKRedactable(),
    var operatingSystemVersion: SKRedactable = SKRedactable(),
    var manufacturer: SKRedactable = SKRedactable(),
    var model: SKRedactable = SKRedactable(),
)
