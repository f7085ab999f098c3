/*
 * Saves the user's edits by reading the current configuration, merging in the enabled flag and the
 * edited list items, and writing the result back. The steps are chained in one Single, so the
 * read, merge and write run in that order on subscription. A DataLimitsUpdatedEvent is emitted
 * only after the write returns without throwing.
 */
package com.calvevik.one.settings.ui.dataLimits.domain

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitsUpdatedEvent
import com.calvevik.one.settings.ui.dataLimits.domain.mapper.toUpdatedConfig
import io.reactivex.Single

class SetDataLimitConfigUseCase(
        private val dataCapConfigurationStore: DataCapConfigurationStore,
) {

    /**
     * The store's return value is discarded; map only marks that the write finished.
     */
    private fun setConfig(config: DataCapConfiguration): Single<DataLimitsUpdatedEvent> {
        return Single.fromCallable {
            dataCapConfigurationStore.putConfiguration(config)
        }.map {
            DataLimitsUpdatedEvent()
        }
    }

    operator fun invoke(
            dataLimitEnabled: Boolean,
            configItems: List<RecyclerItem>
    ): Single<DataLimitsUpdatedEvent> {
        return Single.fromCallable {
            dataCapConfigurationStore.getConfiguration()
        }.map { oldConfig ->
            return@map oldConfig.toUpdatedConfig(dataLimitEnabled, configItems)
        }.flatMap {
            setConfig(it)
        }
    }
}
