/*
 * Loads the data limit config on the io scheduler, caches its items and publishes the items and
 * the enabled flag through the delegator. Row taps are handed to the controller matching the item
 * type, with this view model as the listener; onConfigSet merges the changed item into the cache,
 * republishes the list and saves capEnabled together with the items.
 */
package com.calvevik.one.settings.ui.dataLimits

import android.content.Context
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.base.updateItem
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataLimits.domain.GetDataLimitConfigUseCase
import com.calvevik.one.settings.ui.dataLimits.domain.SetDataLimitConfigUseCase
import com.calvevik.one.settings.ui.dataLimits.domain.model.DataLimitSelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.DaySelectionUi
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter
import com.calvevik.one.settings.ui.settings.controller.ConfigSetListener
import com.calvevik.one.settings.ui.settings.controller.DataLimitsController
import com.calvevik.one.settings.ui.settings.controller.ResetDayController
import io.reactivex.rxkotlin.plusAssign

class DataLimitsViewModel(
    val delegator: DataLimitsDelegator,
    private val getConfig: GetDataLimitConfigUseCase,
    private val setConfig: SetDataLimitConfigUseCase,
    private val schedulersProvider: SchedulersProvider,
    private val dataLimitsController: DataLimitsController,
    private val daySelectionController: ResetDayController

) : BaseViewModel(), ConfigAdapter.ItemListener, ConfigSetListener {

    var capEnabled = false
    /**
     * Stays null until the first load succeeds, and updateConfig saves nothing while it is null.
     */
    var configItems: List<RecyclerItem>? = null

    fun initialiseConfig() {
        getConfig().applyProgressLoader(delegator).subscribeOn(schedulersProvider.io())
            .subscribe({
                configItems = it.configItems
                delegator.capDataUsageEnabledUpdated().accept(it.enabled)
                delegator.dataLimitsConfigUpdated().accept(it.configItems)
            }, {
                // A load failure is shown as a fixed message; the throwable itself is dropped.
                delegator.errorUpdated(R.string.failed_to_get_config)
            })
            .also { disposables += it }
    }

    override fun onConfigItemClickListener(item: RecyclerItem, context: Context) {
        // Items of any other type are ignored.
        if (item is DataLimitSelectionUi) {
            dataLimitsController.select(item, context, this)
        } else if (item is DaySelectionUi) {
            daySelectionController.select(item, context, this)
        }
    }

    override fun onConfigSet(item: RecyclerItem) {
        configItems = configItems.updateItem(item)
        delegator.dataLimitsConfigUpdated().accept(configItems)
        updateConfig()
    }

    fun updateConfig() {
        // capEnabled comes from the fragment's switch listener, so the saved flag follows the
        // switch rather than the loaded value.
        configItems?.let { item ->
            setConfig(capEnabled, item)
                .subscribeOn(schedulersProvider.io())
                .doOnError { delegator.errorUpdated(R.string.failed_to_set_config) }
                .subscribe()
                .also { disposables += it }
        }
    }

}
