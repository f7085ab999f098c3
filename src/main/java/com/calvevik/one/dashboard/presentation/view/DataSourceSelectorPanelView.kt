/*
 * Shows a radio list of units and reports the chosen one to the hosting context. bindUnits
 * rebuilds the buttons, silently checks the first one, and then calls onCheckedChanged itself.
 * That method maps the checked id back to a child and passes on its tagged Unit.
 */
package com.calvevik.one.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.domain.Unit
import com.calvevik.one.dashboard.R

class DataSourceSelectorPanelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr), RadioGroup.OnCheckedChangeListener {

    interface Listener {
        fun onDataSourceChanged(unit: Unit)
    }

    private val sourceGroup by lazy {
        findViewById<RadioGroup>(R.id.source_group)
    }

    private var listener: Listener? = null


    init {
        inflate(R.layout.view_data_source_selector_panel, true)

        sourceGroup.setOnCheckedChangeListener(this)

        // The hosting Context must implement Listener, or this cast throws during construction.
        listener = context as Listener
    }

    private fun addRadioButtons(id: Int, unit: Unit?): RadioButton {
        return (inflate(R.layout.template_radio, false) as RadioButton).apply {
            this@apply.id = id
            text = resources.getString(R.string.white_box_id, unit?.unitId.toString())
            // The tag carries the Unit, so onCheckedChanged can hand it back without keeping a
            // separate list.
            tag = unit
        }
    }

    fun bindUnits(units: List<Unit>?) {
        sourceGroup.clearCheck()
        sourceGroup.removeAllViews()

        // Each button's id is its index in the group, so onCheckedChanged can look it up by position
        units?.let {
            for((id, c) in it.withIndex()) {
                sourceGroup.addView(addRadioButtons(id, c))
            }
        }

        if (units?.size ?: 0 > 0) {
            // The listener is detached while the first child is checked, so that check triggers no
            // callback; the explicit call below reports it exactly once.
            sourceGroup.setOnCheckedChangeListener(null)
            (sourceGroup.getChildAt(0) as RadioButton).isChecked = true
            sourceGroup.setOnCheckedChangeListener(this)
        }

        // With three units the ids are 0 to 2, child 0 is checked and the listener gets units[0].
        // With null or empty units nothing is checked or reported.
        if (sourceGroup.checkedRadioButtonId != -1) {
            onCheckedChanged(sourceGroup, sourceGroup.checkedRadioButtonId)
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {

        // getChildAt gives null for an out-of-range id such as the -1 from clearCheck, so clearing
        // reports nothing.
        val child = group?.getChildAt(checkedId)


        child?.let {
            val button = it as RadioButton

            listener?.onDataSourceChanged(button.tag as Unit)
        }
    }
}
