/*
 * Turns an AllTestsCompleteEvent into one RecyclerItem row, with a Context available to the
 * implementation.
 */
package com.calvevik.one.speed_test_runner.domain.mapper.testComplete

import android.content.Context
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.speed_test_runner.runner.model.AllTestsCompleteEvent

interface TestCompleteMapper {
    fun map(event: AllTestsCompleteEvent, context: Context): RecyclerItem
}
