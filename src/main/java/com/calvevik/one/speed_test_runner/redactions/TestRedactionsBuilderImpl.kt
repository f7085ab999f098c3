package com.calvevik.one.speed_test_runner.redactions

import com.calvevik.android.model.redaction.SKRedactions

/**
 * Only the anonymise flag is set; the environment redactions keep their defaults.
 */
class TestRedactionsBuilderImpl(
    private val anonymise: Boolean
) : TestRedactionsBuilder {
    override fun build(): SKRedactions = SKRedactions(anonymise = anonymise)
}
