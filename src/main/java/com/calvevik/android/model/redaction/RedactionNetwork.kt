/*
 * Holds settings for network subtype and subtype name, each defaulting to SKRedactable().
 */
package com.calvevik.android.model.redaction

data class RedactionNetwork(
    var subtype: SKRedactable = SKRedactable(),
    var subtypeName: SKRedactable = SKRedactable()
)
