/*
 * A compound view that inflates a layout with a radio group of four buttons and maps between the
 * checked button and a Period. Calling bind checks the button for a Period, and any check change,
 * from the user or from bind, passes through onCheckedChanged, which reports the matching Period
 * to the listener. So the listener also hears changes made by bind.
 */
package com.calvevik.one.charting.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.calvevik.one.charting.R
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.domain.Period

class PeriodToggleView : LinearLayout, RadioGroup.OnCheckedChangeListener {

    /**
     * Each lookup runs once on first read and caches its result, null included, so none may be
     * read before the layout is inflated.
     */
    private val periodGroup : RadioGroup? by lazy { findViewById(R.id.period_group) }
    private val periodDay : RadioButton? by lazy { findViewById(R.id.period_day) }
    private val periodWeek : RadioButton? by lazy { findViewById(R.id.period_week) }
    private val periodMonth : RadioButton? by lazy { findViewById(R.id.period_month) }
    private val periodYear : RadioButton? by lazy { findViewById(R.id.period_year) }

    var listener: PeriodToggleListener? = null

    interface PeriodToggleListener {
        fun onPeriodChanged(period: Period)
    }

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
        // This must come before the listener is attached, because the periodGroup lookup would
        // otherwise cache null for good.
        inflate(R.layout.view_period_toggle, true)

        periodGroup?.setOnCheckedChangeListener(this)
    }

    fun bind(period: Period?) {
        // Clearing first leaves nothing checked for a null period, and the -1 id it reports
        // matches no branch below.
        periodGroup?.clearCheck()

        when(period) {
            Period.DAY -> periodDay?.isChecked = true
            Period.WEEK -> periodWeek?.isChecked = true
            Period.MONTH -> periodMonth?.isChecked = true
            Period.YEAR -> periodYear?.isChecked = true
            else -> Unit
        }
    }

    /**
     * Ids other than the four buttons', such as the -1 from clearCheck, fall through with no
     * callback.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when {

            checkedId == periodDay?.id -> {
                listener?.onPeriodChanged(Period.DAY)
            }
            checkedId == periodWeek?.id -> {
                listener?.onPeriodChanged(Period.WEEK)
            }
            checkedId == periodMonth?.id -> {
                listener?.onPeriodChanged(Period.MONTH)
            }
            checkedId == periodYear?.id -> {
                listener?.onPeriodChanged(Period.YEAR)
            }
        }
    }
}
