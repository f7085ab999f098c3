/*
 * Shows a date field that, once enabled, opens a date dialog set to today with later days blocked.
 * The chosen day is shown in the locale's full date format and passed to the listener as a
 * DateTime at midnight. The view starts disabled, and setEnabled also switches the field's
 * clickability.
 */
package com.calvevik.one.export.presentation.view

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.TextView
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.export.R
import java.text.DateFormat
import org.joda.time.DateTime

class DatePickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DatePickerDialog.OnDateSetListener {

    private val dateField: TextView? by lazy { findViewById<TextView>(R.id.date_field) }

    private val dateFormat = DateFormat.getDateInstance(DateFormat.FULL)

    var listener: Listener? = null

    init {
        inflate(R.layout.view_date_picker, true)

        dateField?.setOnClickListener {
            val dateTime = org.joda.time.DateTime.now()
            DatePickerDialog(
                    context,
                    R.style.DatePickerTheme,
                    this,
                    dateTime.year,
                    dateTime.monthOfYear - 1,
                    dateTime.dayOfMonth
            ).apply {
                // Caps the picker at the current instant, so no later day can be chosen.
                datePicker.maxDate = DateTime.now().toDate().time
            }.show()
        }

        // Runs through the override below, so the field ignores taps until a caller enables the
        // view.
        isEnabled = false
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Adds the month back, so dialog month 11 becomes December.
        val date = DateTime(year, month + 1, dayOfMonth, 0, 0)
        dateField?.text = dateFormat.format(date.toDate())
        listener?.onDateSelected(this, date)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        dateField?.isEnabled = enabled
        dateField?.isClickable = enabled
        dateField?.isFocusable = enabled
    }

    interface Listener {
        fun onDateSelected(view: DatePickerView, dateTime: DateTime)
    }
}
