/*
 * Holds one SKRedactable per CrossTraffic rate, paired by name; each starts as a new
 * SKRedactable().
 */
package com.calvevik.android.model.redaction

data class RedactionCrossTraffic(
    var rxAvgBps: SKRedactable = SKRedactable(),
    var txAvgBps: SKRedactable = SKRedactable(),
    var rxPeakBps: SKRedactable = SKRedactable(),
    var txPeakBps: SKRedactable = SKRedactable(),
)
