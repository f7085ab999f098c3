/*
 * List item for choosing a scheduler frequency from the offered options; the selection is mutable
 * and the title resource id is the identifier.
 */
package com.calvevik.one.settings.ui.dataLimits.domain.model

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.model.domain.configuration.schedulerFrequency.SchedulerFrequency

data class SchedulerFrequencySelectionUi(
        val title: Int,
        val frequencies: List<SchedulerFrequency>,
        var selectedFrequency: SchedulerFrequency,
) : RecyclerItem() {
    override fun getIdentifier(): Int? {
        return title
    }
}
