/*
 * Groups the horizontal and vertical accuracy settings, each defaulting to a new SKRedactable.
 */
package com.calvevik.android.model.redaction

data class RedactionLocationAccuracy(
    var horizontal: SKRedactable = SKRedactable(),
    var vertical: SKRedactable = SKRedactable()
)
