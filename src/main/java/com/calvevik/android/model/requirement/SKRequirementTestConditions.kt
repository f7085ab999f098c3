/*
 * A test-condition requirement whose only setting, loggedInOnWifi, defaults to false.
 */
package com.calvevik.android.model.requirement

data class SKRequirementTestConditions(
    val loggedInOnWifi: Boolean = false,
) : SKRequirement
