/*
 * Loads the scheduler configuration, caches its items and its enabled flag, and publishes both
 * through the delegator for the fragment. An item click goes to the frequency controller or the
 * switch controller. That controller calls onConfigSet with the edited item, which replaces the
 * cached item, publishes the list again and saves it. Each save that succeeds submits the
 * scheduled test work request again, and a failed load or save publishes an error string instead.
 */
package com.calvevik.one.settings.ui.schedulerConfig

import android.content.Context
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.base.updateItem
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.scheduler.requestBuilder.ScheduledTestWorkRequestBuilder
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataLimits.domain.model.SchedulerFrequencySelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.SwitchUi
import com.calvevik.one.settings.ui.schedulerConfig.domain.GetSchedulerConfigUseCase
import com.calvevik.one.settings.ui.schedulerConfig.domain.SetSchedulerConfigUseCase
import com.calvevik.one.settings.ui.schedulerConfig.domain.controller.FrequencyController
import com.calvevik.one.settings.ui.schedulerConfig.domain.controller.SwitchController
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter
import com.calvevik.one.settings.ui.settings.controller.ConfigSetListener
import io.reactivex.rxkotlin.plusAssign

class SchedulerConfigViewModel constructor(
    val delegator: SchedulerConfigDelegator,
    private val getConfig: GetSchedulerConfigUseCase,
    private val setConfig: SetSchedulerConfigUseCase,
    private val schedulersProvider: SchedulersProvider,
    private val frequencyController: FrequencyController,
    private val switchController: SwitchController,
    private val scheduledTestWorkRequestBuilder: ScheduledTestWorkRequestBuilder
) : BaseViewModel(), ConfigAdapter.ItemListener, ConfigSetListener {

    /**
     * Stays null until initialiseConfig succeeds. While it is null, updateConfig does nothing, so
     * toggling the switch before the load finishes saves nothing.
     */
    var configItems: List<RecyclerItem>? = null
    /**
     * Starts as false. It is set from the loaded config and later from the fragment's switch, and
     * every save sends it.
     */
    var schedulerEnabled: Boolean = false

    fun initialiseConfig() {
        // The progress loader is applied through the delegator, the work runs on io, and the
        // subscription is added to disposables so it can be cleared with the view model.
        getConfig().applyProgressLoader(delegator)
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                { schedulerConfiguration ->
                    // cache data
                    configItems = schedulerConfiguration.configItems
                    // The cache is filled before anything is published, so a click or toggle that
                    // follows the list updates real data.
                    schedulerEnabled = schedulerConfiguration.enabled

                    // UI update
                    delegator.schedulerEnabledUpdated().accept(schedulerConfiguration.enabled)
                    delegator.schedulerConfigUpdated().accept(schedulerConfiguration.configItems)
                },
                {
                    delegator.errorUpdated(R.string.failed_to_get_config)
                }
            )
            .also { disposables += it }
    }

    /**
     * Item types other than these two are ignored.
     */
    override fun onConfigItemClickListener(item: RecyclerItem, context: Context) {
        when (item) {
            is SchedulerFrequencySelectionUi -> {
                // This view model is passed as the ConfigSetListener, so the controller's result
                // comes back through onConfigSet.
                frequencyController.select(item, context, this)
            }

            is SwitchUi -> {
                switchController.select(item, context, this)
            }
        }
    }

    /**
     * Local config update - external config to be updated separately
     */
    override fun onConfigSet(item: RecyclerItem) {
        // update local data
        configItems = configItems.updateItem(item)
        // UI update
        delegator.schedulerConfigUpdated().accept(this.configItems)
        // external persisted update
        updateConfig()
    }

    /**
     * Saves the cached items together with the current enabled flag.
     */
    fun updateConfig() {
        this.configItems?.let {
            setConfig(
                schedulerEnabled,
                it
            ).applyProgressLoader(delegator)
                .subscribeOn(schedulersProvider.io())
                .subscribe(
                    {
                        // After a successful save, the work request is built again so the schedule
                        // follows the new settings.
                        scheduledTestWorkRequestBuilder.submitWorkRequest()
                    },
                    {
                        delegator.errorUpdated(R.string.failed_to_set_config)
                    }
                )
                .also { disposables += it }
        }
    }
}
