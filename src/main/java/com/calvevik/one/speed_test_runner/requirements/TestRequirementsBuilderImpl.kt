/*
 * Supplies the fixed requirements a test must meet for each submission category. build() maps each
 * of two categories to a list from its own private factory. Each list holds a user-details
 * requirement followed by a test-conditions requirement. A fresh map and fresh lists are made on
 * every call.
 */
package com.calvevik.one.speed_test_runner.requirements

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.requirement.SKRequirement
import com.calvevik.android.model.requirement.SKRequirementTestConditions
import com.calvevik.android.model.requirement.SKRequirementUserDetails

class TestRequirementsBuilderImpl : TestRequirementsBuilder {

    /**
     * Challenge submissions also require additional user details; apart from that they match the
     * crowdsourced list.
     */
    private fun consumerChallengeRequirements(): List<SKRequirement> {
        return ArrayList<SKRequirement>().apply {
            add(
                SKRequirementUserDetails(
                    registrationRequired = true,
                    termsAndConditionsRequired = true,
                    ageVerificationRequired = true,
                    additionalDetailsRequired = true
                )
            )
            add(
                SKRequirementTestConditions(
                    loggedInOnWifi = true
                )
            )
        }

    }

    /**
     * This list differs from the challenge list only in having additionalDetailsRequired set to
     * false.
     */
    private fun consumerCrowdsourcedRequirements(): List<SKRequirement> {
        return ArrayList<SKRequirement>().apply {
            add(
                SKRequirementUserDetails(
                    registrationRequired = true,
                    termsAndConditionsRequired = true,
                    ageVerificationRequired = true,
                    additionalDetailsRequired = false
                )
            )
            add(
                SKRequirementTestConditions(
                    loggedInOnWifi = true
                )
            )
        }

    }

    /**
     * Only these two categories have entries, so looking up any other category returns null.
     */
    override fun build(): Map<SKSubmissionCategory, List<SKRequirement>> {
        return mapOf(
            SKSubmissionCategory.CONSUMER_CHALLENGE to consumerChallengeRequirements(),
            SKSubmissionCategory.CONSUMER_CROWDSOURCED to consumerCrowdsourcedRequirements()
        )
    }

}
