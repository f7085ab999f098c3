/*
 * Top-level redaction settings, holding separate flag sets for test and device environment data.
 */
package com.calvevik.android.model.redaction

data class SKRedactions(
    var anonymise: Boolean = false,

    var testEnvironment: RedactionEnvironmentalData = RedactionEnvironmentalData(),

    var deviceEnvironment: RedactionDeviceEnvironment = RedactionDeviceEnvironment(),
)
