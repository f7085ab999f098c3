/*
 * Holds one date-selection row for a list: its title resource, which doubles as its identifier,
 * the chosen date, its display text and the allowed range.
 */
package com.calvevik.one.settings.ui.settings.domain.model

import com.calvevik.one.core.base.RecyclerItem

data class DateSelectionUi(
    val title: Int,
    val type: DateSelectionType,
    val selectedDate: Date,
    val formattedDate: String,
    val minDate: Long,
    val maxDate: Long
) : RecyclerItem() {

    override fun getIdentifier(): Int = title

    data class Date(
        val day: Int,
        val month: Int,
        val year: Int
    )

}
