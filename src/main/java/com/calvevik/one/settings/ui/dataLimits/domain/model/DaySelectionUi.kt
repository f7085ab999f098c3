/*
 * List item for the reset day, keeping both the display text and the numeric day.
 */
package com.calvevik.one.settings.ui.dataLimits.domain.model

import com.calvevik.one.core.base.RecyclerItem

data class DaySelectionUi(
        val title: Int,
        val selectedDayString: String,
        val selectedValue: Int,
) : RecyclerItem() {
    override fun getIdentifier(): Int? {
        return title
    }
}
