/*
 * Adds the data used by a test to both the monthly and the total counters of the stored data-cap
 * configuration, by reading it, copying it and writing it back.
 */
package com.calvevik.one.speed_test_runner.dataLimit

import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore

class DataLimitManagerImpl(
    private val dataCapConfigurationStore: DataCapConfigurationStore
) : DataLimitManager {

    override fun addUsage(usage: Long?) {
        val oldConfig = dataCapConfigurationStore.getConfiguration()
        // A null usage adds 0, e.g. monthly 100 plus usage 50 gives 150.
        val newConfig = oldConfig.copy(
            dataCapMonthlyUsage = oldConfig.dataCapMonthlyUsage + (usage ?: 0),
            dataCapTotalUsage = oldConfig.dataCapTotalUsage + (usage ?: 0)
        )
        dataCapConfigurationStore.putConfiguration(newConfig)
    }
}
