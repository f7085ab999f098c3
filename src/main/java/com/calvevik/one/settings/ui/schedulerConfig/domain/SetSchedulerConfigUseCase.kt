/*
 * Saves edited scheduler settings. invoke reads the current configuration, merges the enabled flag
 * and the edited items into it with toUpdatedConfig, and then setConfig writes the result and
 * emits a SchedulerConfigUpdatedEvent. Nothing runs until the Single is subscribed, and an error
 * at any step ends the chain.
 */
package com.calvevik.one.settings.ui.schedulerConfig.domain

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.settings.ui.schedulerConfig.domain.mapper.toUpdatedConfig
import com.calvevik.one.settings.ui.schedulerConfig.domain.model.SchedulerConfigUpdatedEvent
import io.reactivex.Single

class SetSchedulerConfigUseCase(
    private val store: SchedulerConfigurationStore
) {
    operator fun invoke(
        schedulerEnabled: Boolean,
        configItems: List<RecyclerItem>
    ): Single<SchedulerConfigUpdatedEvent> {
        return Single
            .fromCallable { store.getConfiguration() }
            .map { config -> config.toUpdatedConfig(schedulerEnabled, configItems) }
            .flatMap(this::setConfig)
    }

    /**
     * The store's return value is dropped, so subscribers only learn that the write finished.
     */
    private fun setConfig(config: ScheduledConfiguration): Single<SchedulerConfigUpdatedEvent> {
        return Single
            .fromCallable { store.putConfiguration(config) }
            .map { SchedulerConfigUpdatedEvent() }
    }
}
