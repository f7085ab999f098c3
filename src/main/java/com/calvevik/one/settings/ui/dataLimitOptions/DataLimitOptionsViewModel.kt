/*
 * Saves a fixed 1 GB data limit and reports the outcome through the delegator. The save runs on
 * the IO scheduler, and the result goes straight to the delegator without switching threads.
 * Success passes the use case's event on, while failure becomes a fixed error string.
 */
package com.calvevik.one.settings.ui.dataLimitOptions

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataLimits.domain.SetDataLimitConfigUseCase
import com.calvevik.one.settings.ui.dataLimits.domain.model.DataLimitSelectionUi
import rx.plusAssign

class DataLimitOptionsViewModel(
    private val setDataLimit: SetDataLimitConfigUseCase,
    private val schedulersProvider: SchedulersProvider,
    val delegator: DataLimitOptionsDelegator
) : BaseViewModel() {

    /**
     * Only the cap is chosen, and the two leading selection fields are left null.
     */
    private fun get1GbLimitConfig(): DataLimitSelectionUi {
        return DataLimitSelectionUi(
            null,
            null,
            selectedDataCap = DataCap.CAP_1GB
        )
    }

    /**
     * The limit is enabled and given a one-element selection list. The subscription is added to
     * disposables so it can be cleared with the view model.
     */
    fun setDataLimitTo1Gb() {
        setDataLimit
            .invoke(
                dataLimitEnabled = true,
                listOf(get1GbLimitConfig())
            )
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                {
                    delegator.dataLimitsUpdated().accept(it)
                },
                {
                    delegator.errorUpdated(R.string.failed_to_set_config)
                }
            )
            .let { disposables.plusAssign(it) }
    }

}
