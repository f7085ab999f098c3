/*
 * Groups the redaction flags for Wi-Fi readings, one SKRedactable per measured field.
 */
package com.calvevik.android.model.redaction

data class RedactionWifi(

    var frequency: SKRedactable = SKRedactable(),

    var linkSpeed: SKRedactable = SKRedactable(),

    var networkId: SKRedactable = SKRedactable(),

    var rssi: SKRedactable = SKRedactable(),

    var ssid: SKRedactable = SKRedactable(),

    )
