/*
 * Produces an SKRedactions value on demand and takes no arguments.
 */
package com.calvevik.one.speed_test_runner.redactions

import com.calvevik.android.model.redaction.SKRedactions

interface TestRedactionsBuilder {
    fun build(): SKRedactions
}
