/*
 * Shows a date picker limited to an item's minimum and maximum dates. When a date is set, it
 * reports a copy of the item holding the picked date and its formatted text to the
 * ConfigSetListener.
 */
package com.calvevik.one.settings.ui.settings.controller

import android.app.DatePickerDialog
import android.content.Context
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.settings.domain.model.DateSelectionUi
import com.calvevik.one.settings.ui.settings.domain.model.toFormattedString
import java.util.Calendar

class DateSelectionController : ConfigController {

    private fun createDateDialog(
        context: Context,
        minDateValidation: Long,
        maxDateValidation: Long,
        dateListener: DatePickerDialog.OnDateSetListener
    ): DatePickerDialog {
        // The picker opens on today's date from the default calendar, not on the item's
        // selectedDate.
        val calendar = Calendar.getInstance()
        return DatePickerDialog(
            context,
            R.style.DatePickerTheme,
            dateListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).apply {
            // DatePicker bounds are epoch milliseconds, and dates outside them cannot be picked.
            datePicker.minDate = minDateValidation
            datePicker.maxDate = maxDateValidation
        }
    }

    override fun select(recyclerItem: RecyclerItem, context: Context, listener: ConfigSetListener) {
        val dateSelection = recyclerItem as DateSelectionUi
        // The listener adds one to the picker's zero-based month. For example, March 5 arrives as
        // month 2 and is stored as Date(month = 3, day = 5).
        createDateDialog(
            context = context,
            minDateValidation = dateSelection.minDate,
            maxDateValidation = dateSelection.maxDate,
            dateListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
                val computeDate = DateSelectionUi.Date(year = year, month = month + 1, day = day)
                listener.onConfigSet(
                    dateSelection.copy(
                        selectedDate = computeDate,
                        formattedDate = computeDate.toFormattedString()
                    )
                )
            }
        ).show()
    }
}
