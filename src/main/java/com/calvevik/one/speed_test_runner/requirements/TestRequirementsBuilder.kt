/*
 * Builds, with no inputs, a map from each submission category to its list of requirements.
 */
package com.calvevik.one.speed_test_runner.requirements

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.requirement.SKRequirement

interface TestRequirementsBuilder {
    fun build(): Map<SKSubmissionCategory, List<SKRequirement>>
}
