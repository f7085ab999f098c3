/*
 * Lets the user pick a day of the month from a single-choice dialog built from the days string
 * array. Each pick is reported as a copy of the item holding the day number and its suffixed text.
 */
package com.calvevik.one.settings.ui.settings.controller

import android.content.Context
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.ext.toDayOfMonthSuffix
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataLimits.domain.model.DaySelectionUi
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ResetDayController : ConfigController {

    override fun select(recyclerItem: RecyclerItem, context: Context, listener: ConfigSetListener) {
        val daySelectionUi = recyclerItem as DaySelectionUi
        val days = context.resources.getStringArray(R.array.days)

        MaterialAlertDialogBuilder(context, R.style.SKDialog).apply {
            setTitle(daySelectionUi.title)
            // Days of the month start at 1, list positions at 0
            setSingleChoiceItems(days, daySelectionUi.selectedValue - 1) { _, which ->
                val day = which + 1
                // For example, tapping position 14 gives day 15, which is stored together with the
                // string toDayOfMonthSuffix returns for it.
                listener.onConfigSet(daySelectionUi.copy(selectedValue = day, selectedDayString = day.toDayOfMonthSuffix()))
            }
            // Picks are already reported on tap, so OK only closes the dialog.
            setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
        }.show()
    }
}
