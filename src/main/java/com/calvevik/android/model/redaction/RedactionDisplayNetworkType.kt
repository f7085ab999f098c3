/*
 * Pairs two SKRedactable flags, each defaulting to a fresh instance.
 */
package com.calvevik.android.model.redaction

data class RedactionDisplayNetworkType(
    var networkType: SKRedactable = SKRedactable(),
    var overrideNetworkType: SKRedactable = SKRedactable()
)
