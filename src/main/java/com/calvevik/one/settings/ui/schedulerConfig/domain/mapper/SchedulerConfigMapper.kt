/*
 * Merges edited settings items back into a stored ScheduledConfiguration. It returns a copy in
 * which each field comes from its matching item when one is present and otherwise keeps its stored
 * value.
 */
package com.calvevik.one.settings.ui.schedulerConfig.domain.mapper

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.model.domain.configuration.ScheduledConfiguration
import com.calvevik.one.settings.ui.dataLimits.domain.model.SchedulerFrequencySelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.SwitchUi

internal fun ScheduledConfiguration.toUpdatedConfig(
    enabled: Boolean,
    configItems: List<RecyclerItem>
): ScheduledConfiguration {
    // Only the first frequency item and the first switch of each type are used, and any duplicates
    // are ignored.
    val frequencyConfigItem = configItems.filterIsInstance<SchedulerFrequencySelectionUi>().firstOrNull()
    val switchConfigItems = configItems.filterIsInstance<SwitchUi>()
    // Switch types: 0 wifi only, 1 device idle, 2 charging, 3 status bar notification
    val wifiOnlySwitch = switchConfigItems.firstOrNull { it.type == 0 }
    val waitForIdleSwitch = switchConfigItems.firstOrNull { it.type == 1 }
    val chargingSwitch = switchConfigItems.firstOrNull { it.type == 2 }
    val showNotificationSwitch = switchConfigItems.firstOrNull { it.type == 3 }
    val frequencyValue = frequencyConfigItem?.selectedFrequency?.value ?: this.frequency

    // The enabled flag is always replaced by the argument. For example, items holding only a type
    // 0 switch that is off give wifiOnly false, while waitForIdle, waitForCharge, showNotification
    // and frequency keep their stored values.
    return copy(
        enabled = enabled,
        wifiOnly = wifiOnlySwitch?.enabled ?: wifiOnly,
        waitForIdle = waitForIdleSwitch?.enabled ?: waitForIdle,
        waitForCharge = chargingSwitch?.enabled ?: waitForCharge,
        showNotification = showNotificationSwitch?.enabled ?: showNotification,
        frequency = frequencyValue
    )
}
