/*
 * Submission categories, each with the tag string used for it.
 */
package com.calvevik.android.model

enum class SKSubmissionCategory(val tag: String) {
    OTHER("other"),
    CONSUMER_CHALLENGE("consumer_challenge"),
    CONSUMER_CROWDSOURCED("consumer_crowdsourced"),
}
