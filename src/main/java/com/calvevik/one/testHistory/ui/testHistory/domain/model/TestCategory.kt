package com.calvevik.one.testHistory.ui.testHistory.domain.model

import com.calvevik.android.model.SKSubmissionCategory

fun TestCategory.toSubmissionCategories(): List<String> =
    when (this) {
        TestCategory.CHALLENGE -> listOf(SKSubmissionCategory.CONSUMER_CHALLENGE.tag)
        // Speed test history covers both crowdsourced and OTHER submissions.
        TestCategory.SPEED_TEST -> listOf(
            SKSubmissionCategory.CONSUMER_CROWDSOURCED.tag,
            SKSubmissionCategory.OTHER.tag
        )
    }

/**
 * The history tabs; each maps to the submission categories it lists.
 */
enum class TestCategory {
    CHALLENGE,
    SPEED_TEST
}
