/*
 * Builds the scheduler settings screen model from the stored ScheduledConfiguration. invoke reads
 * the store lazily inside a Single, and buildConfigItems turns the configuration into an ordered
 * list of recycler items: a frequency picker, constraint switches and a notification switch, plus
 * the enabled flag. The numeric switch types set here are the ones toUpdatedConfig matches on when
 * saving, so both places must change together.
 */
package com.calvevik.one.settings.ui.schedulerConfig.domain

import android.os.Build
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.core.model.domain.configuration.schedulerFrequency.SchedulerFrequency
import com.calvevik.one.core.model.state.SchedulerConfigurationStore
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataLimits.domain.model.SchedulerFrequencySelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.SwitchUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.TitleUi
import com.calvevik.one.settings.ui.schedulerConfig.domain.model.SchedulerConfigUi
import logging.AppLogger
import io.reactivex.Single

class GetSchedulerConfigUseCase(
    private val store: SchedulerConfigurationStore
) {
    /**
     * The store is read only when the Single is subscribed. Any failure, whether from reading or
     * building, is logged and still passed on to the subscriber.
     */
    operator fun invoke(): Single<SchedulerConfigUi> {
        return Single
            .fromCallable { store.getConfiguration() }
            .map { cachedConfig -> buildConfigItems(cachedConfig) }
            .doOnError { AppLogger.error(it) }
    }

    private fun buildConfigItems(cachedConfig: ScheduledConfiguration): SchedulerConfigUi {
        val configItems = mutableListOf<RecyclerItem>()
        val frequencies = availableFrequencies()
        // The selected frequency is the listed entry whose value equals the stored frequency. If
        // the stored value matches none of the four entries from availableFrequencies, 24 hours is
        // shown as selected.
        configItems.add(
            SchedulerFrequencySelectionUi(
                title = R.string.frequency,
                frequencies = frequencies,
                selectedFrequency = frequencies.find { frequency ->
                    frequency.value == cachedConfig.frequency
                } ?: SchedulerFrequency.FREQUENCY_24_HOURS
            )
        )
        configItems.add(TitleUi(R.string.constraints))
        // Switch types: 0 wifi only, 1 device idle, 2 charging, 3 status bar notification
        configItems.add(SwitchUi(0, R.string.wifi_only, cachedConfig.wifiOnly))
        // The device idle switch is added only on Android M and later. When it is absent,
        // toUpdatedConfig finds no type 1 item and keeps the stored waitForIdle unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            configItems.add(
                SwitchUi(
                    1,
                    R.string.device_idle,
                    cachedConfig.waitForIdle
                )
            )
        }
        configItems.add(
            SwitchUi(
                2,
                R.string.device_charging,
                cachedConfig.waitForCharge
            )
        )
        configItems.add(TitleUi(R.string.notifications))
        configItems.add(
            SwitchUi(
                3,
                R.string.show_notification_in_status_bar,
                cachedConfig.showNotification
            )
        )
        return SchedulerConfigUi(
            enabled = cachedConfig.enabled,
            configItems = configItems
        )
    }

    /**
     * The order of this list is the order of the labels and indices in the frequency dialog.
     */
    private fun availableFrequencies(): List<SchedulerFrequency> {
        return listOf(
            SchedulerFrequency.FREQUENCY_1_HOUR,
            SchedulerFrequency.FREQUENCY_6_HOURS,
            SchedulerFrequency.FREQUENCY_12_HOURS,
            SchedulerFrequency.FREQUENCY_24_HOURS
        )
    }
}
