/*
 * Reads the stored data cap configuration and turns it into the screen model: the enabled flag and
 * four list items in a fixed order (limit picker, reset-day picker, monthly usage, total usage).
 * invoke defers the store read into a Single, so nothing is read until subscription, and then maps
 * the result through buildConfigItems. The save path later finds the two picker items by type in
 * this same list.
 */
package com.calvevik.one.settings.ui.dataLimits.domain

import android.content.Context
import com.calvevik.android.extensions.convertBytesToMegabytes
import com.calvevik.android.extensions.localised
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.ext.toDayOfMonthSuffix
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.core.model.state.dataCapConfig.DataCapConfigurationStore
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataLimits.domain.model.DataLimitSelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.DataLimitsConfigUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.DaySelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.ValueUi
import io.reactivex.Single

class GetDataLimitConfigUseCase(
        val context: Context,
        private val dataCapConfigurationStore: DataCapConfigurationStore,
) {

    /**
     * The same list serves as the picker's choices and as the lookup for the stored cap value.
     */
    private fun availableLimits(): List<DataCap> =
            listOf(
                    DataCap.CAP_500MB,
                    DataCap.CAP_1GB,
                    DataCap.CAP_5GB,
                    DataCap.CAP_10GB,
            )

    private fun buildConfigItems(cachedConfig: DataCapConfiguration): DataLimitsConfigUi {
        val limits = availableLimits()
        // Items are added in display order, and the list is copied with toList so callers get a
        // list they cannot mutate.
        val config = mutableListOf<RecyclerItem>().apply {
            add(
                    DataLimitSelectionUi(
                            title = R.string.monthly_mobile_data_limit,
                            dataCaps = limits,
                            // Falls back to 1GB when the cached value matches none of the offered limits
                            selectedDataCap = limits.firstOrNull { it.capValue == cachedConfig.dataCapValue } ?: DataCap.CAP_1GB,
                    )
            )
            // Keeps the raw day in selectedValue next to its display string, because
            // toUpdatedConfig reads selectedValue back when saving.
            add(
                    DaySelectionUi(
                            title = R.string.monthly_mobile_data_reset_day,
                            selectedDayString = cachedConfig.dataCapResetDay.toDayOfMonthSuffix(),
                            selectedValue = cachedConfig.dataCapResetDay
                    )
            )
            // Usage is stored in bytes; it is converted to megabytes, formatted with five
            // decimals, and everything from the first '.' on is cut off, so the shown figure is
            // truncated, not rounded.
            add(
                    ValueUi(
                            title = R.string.data_used_this_month,
                            value = String.format(context.getString(R.string.plaeholder_megabytes), cachedConfig.dataCapMonthlyUsage
                                    .toDouble().convertBytesToMegabytes().localised(5)
                                    .substringBefore("."))
                    )
            )
            // Same conversion and truncation as the monthly figure, applied to the lifetime total.
            add(
                    ValueUi(
                            title = R.string.total_data_usage,
                            value = String.format(context.getString(R.string.plaeholder_megabytes), cachedConfig.dataCapTotalUsage
                                    .toDouble().convertBytesToMegabytes().localised(5)
                                    .substringBefore("."))
                    )
            )
        }.toList()
        return DataLimitsConfigUi(
                enabled = cachedConfig.dataCapEnabled,
                configItems = config,
        )
    }

    /**
     * No scheduler is set here, so the store read and the mapping run on whichever thread
     * subscribes, and a throwing read arrives as the Single's error.
     */
    operator fun invoke(): Single<DataLimitsConfigUi> {
        return Single.fromCallable {
            dataCapConfigurationStore.getConfiguration()
        }.map { cachedConfig ->
            return@map buildConfigItems(cachedConfig)
        }
    }
}
