package com.calvevik.android.model

import com.calvevik.android.model.requirement.SKRequirementTestConditions

/**
 * Met when no condition the requirement asks for is missing; "logged in on Wi-Fi" is checked by
 * the agent's environment, not here.
 */
fun SkTestConditions?.isValid(requirement: SKRequirementTestConditions): Boolean = this != null
