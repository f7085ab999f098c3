/*
 * Contract for producing the test schema; build may block and be interrupted.
 */
package com.calvevik.one.speed_test_runner.schemaBuilder

import com.calvevik.one.speed_test_runner.schemaBuilder.model.SchemaData

interface SchemaBuilder {
    @Throws(InterruptedException::class)
    fun build(): SchemaData
}
