/*
 * Radio-group panel that reports the chosen chart period, week, month or year, to its hosting
 * context. Construction inflates the layout, attaches this view as the group's checked-change
 * listener and casts the context to Listener. The host must therefore implement Listener, or
 * construction throws ClassCastException.
 */
package com.calvevik.one.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.dashboard.R

class DataPeriodSelectorPanelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RadioGroup.OnCheckedChangeListener {

    interface Listener {
        fun onDataPeriodChanged(period: ChartResultPeriod)
    }

    /**
     * Lazy lookups cache their first result, so they must not be read before init inflates the
     * layout, or they would stay null.
     */
    private val periodGroup: RadioGroup? by lazy { findViewById<RadioGroup>(R.id.period_group) }
    private val radioWeek: RadioButton? by lazy { findViewById<RadioButton>(R.id.period_week) }
    private val radioMonth: RadioButton? by lazy { findViewById<RadioButton>(R.id.period_month) }
    private val radioYear: RadioButton? by lazy { findViewById<RadioButton>(R.id.period_year) }

    private var listener: Listener? = null

    init {
        inflate(R.layout.view_data_period_selector_panel, true)
        // The listener is attached after inflation so that the lazy group lookup finds the
        // inflated group.
        periodGroup?.setOnCheckedChangeListener(this)
        listener = context as Listener
    }

    /**
     * An id that matches none of the three buttons, such as -1 when the group is cleared, sends no
     * callback.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == radioWeek?.id) {
            listener?.onDataPeriodChanged(ChartResultPeriod.WEEK)
        } else if (checkedId == radioMonth?.id) {
            listener?.onDataPeriodChanged(ChartResultPeriod.MONTH)
        } else if (checkedId == radioYear?.id) {
            listener?.onDataPeriodChanged(ChartResultPeriod.YEAR)
        }
    }
}
