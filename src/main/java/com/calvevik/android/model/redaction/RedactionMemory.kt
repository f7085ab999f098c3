/*
 * Holds settings for three memory figures, and any left unset gets a default SKRedactable.
 */
package com.calvevik.android.model.redaction

data class RedactionMemory(
    var appUsed: SKRedactable = SKRedactable(),
    var deviceUsed: SKRedactable = SKRedactable(),
    var deviceFree: SKRedactable = SKRedactable()
)
