package com.calvevik.android.model.redaction

// - address, latitude, longitude, accuracy
data class RedactionLocation(
    var address: SKRedactable = SKRedactable(),
    var latitude: SKRedactable = SKRedactable(),
    var longitude: SKRedactable = SKRedactable(),
    var accuracy: RedactionLocationAccuracy = RedactionLocationAccuracy()
)
