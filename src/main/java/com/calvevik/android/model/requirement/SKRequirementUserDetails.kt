/*
 * User-detail requirements as four independent flags, each false unless the category sets it.
 */
package com.calvevik.android.model.requirement

data class SKRequirementUserDetails(
    val registrationRequired: Boolean = false,
    val termsAndConditionsRequired: Boolean = false,
    val ageVerificationRequired: Boolean = false,
    val additionalDetailsRequired: Boolean = false,
) : SKRequirement
