/*
 * Shows a radio-group panel for picking a data cap and reports the user's pick. bind maps a
 * DataCap onto one of five buttons, and onCheckedChanged maps the checked button id back to a
 * DataCap for the Listener. Both directions pass through the group's check-change callback, which
 * is registered once, right after inflation.
 */
package com.calvevik.one.datacap.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.calvevik.one.core.ext.inflate
import com.calvevik.one.core.model.domain.DataCap
import com.calvevik.one.datacap.R

class DataCapPanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RadioGroup.OnCheckedChangeListener {

    /**
     * Each view is looked up lazily, after init has inflated the layout, and is null if the layout
     * lacks that id.
     */
    private val capRadioGroup by lazy<RadioGroup?> { findViewById(R.id.cap_group) }
    private val radioButton100 by lazy<RadioButton?> { findViewById(R.id.cap_100) }
    private val radioButton200 by lazy<RadioButton?> { findViewById(R.id.cap_200) }
    private val radioButton500 by lazy<RadioButton?> { findViewById(R.id.cap_500) }
    private val radioButton1000 by lazy<RadioButton?> { findViewById(R.id.cap_1000) }
    private val radioButtonUnlimited by lazy<RadioButton?> { findViewById(R.id.cap_unlimited) }

    var listener: Listener? = null

    init {
        inflate(R.layout.view_data_cap_panel, true)
        capRadioGroup?.setOnCheckedChangeListener(this)
    }

    private fun reset() {
        radioButton100?.isChecked = false
        radioButton200?.isChecked = false
        radioButton500?.isChecked = false
        radioButton1000?.isChecked = false
        radioButtonUnlimited?.isChecked = false
    }

    fun bind(dataCap: DataCap?) {
        // clearCheck reports id -1 to onCheckedChanged, which matches no button id, so clearing
        // alone calls no listener.
        capRadioGroup?.clearCheck()
        // null, and any value without its own branch such as CAP_UNLIMITED, selects the unlimited
        // button; checking a button also goes through the group callback, so the current listener
        // is told the bound value.
        when (dataCap) {
            DataCap.CAP_100MB -> radioButton100?.isChecked = true
            DataCap.CAP_200MB -> radioButton200?.isChecked = true
            DataCap.CAP_500MB -> radioButton500?.isChecked = true
            DataCap.CAP_1000MB -> radioButton1000?.isChecked = true
            else -> radioButtonUnlimited?.isChecked = true
        }
    }


    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            // A missing button gives null here, which never equals the Int checkedId, so that
            // branch is skipped.
            radioButton100?.id.takeIf { it != null } -> listener?.onDataCapChanged(DataCap.CAP_100MB)
            radioButton200?.id.takeIf { it != null } -> listener?.onDataCapChanged(DataCap.CAP_200MB)
            radioButton500?.id.takeIf { it != null } -> listener?.onDataCapChanged(DataCap.CAP_500MB)
            radioButton1000?.id.takeIf { it != null } -> listener?.onDataCapChanged(DataCap.CAP_1000MB)
            radioButtonUnlimited?.id.takeIf { it != null } -> listener?.onDataCapChanged(DataCap.CAP_UNLIMITED)
        }
    }

    interface Listener {
        fun onDataCapChanged(dataCap: DataCap)
    }
}
