package com.calvevik.one.settings.ui.dataLimits.domain.mapper

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.settings.ui.dataLimits.domain.model.DataLimitSelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.DaySelectionUi

/**
 * Merges screen selections into a copy of the stored configuration. For each picker type only the
 * first matching item counts, and a missing item leaves the stored value as it was, so an empty
 * list changes only dataCapEnabled. Fields the screen cannot edit, such as the usage counters,
 * pass through copy unchanged.
 */
fun DataCapConfiguration.toUpdatedConfig(enabled: Boolean, configItems: List<RecyclerItem>): DataCapConfiguration {
    val selectedDataLimit = configItems.filterIsInstance<DataLimitSelectionUi>().getOrNull(0)
    val selectedDay = configItems.filterIsInstance<DaySelectionUi>().getOrNull(0)
    return this.copy(
            dataCapEnabled = enabled,
            dataCapValue = selectedDataLimit?.selectedDataCap?.capValue ?: this.dataCapValue,
            dataCapResetDay = selectedDay?.selectedValue ?: this.dataCapResetDay,
    )
}
