/*
 * Data cap state and settings held as a plain value type.
 */
package com.calvevik.one.core.model.domain.configuration.datacap

import com.calvevik.one.core.model.domain.DataCap

/**
 * Every property has a default, so DataCapConfiguration() gives first run, cap on at CAP_1000MB's
 * capValue, reset day 1, and zero epoch and usage.
 */
data class DataCapConfiguration(
    val isFirstRun: Boolean = true,
    val dataCapEnabled: Boolean = true,
    val dataCapValue: Long = DataCap.CAP_1000MB.capValue,
    val dataCapResetDay: Int = 1,
    val dataCapResetEpoch: Long = 0L,
    val dataCapMonthlyUsage: Long = 0L,
    val dataCapTotalUsage: Long = 0L,
)
