/*
 * Offers a single choice of data source in a radio group. Three fixed buttons map to the ALL, WIFI
 * and MOBILE constants, and addSsidItems appends one button per non-empty SSID. Checking any
 * button, by tap or through bind, calls the listener with the matching constant or with the
 * button's text.
 */
package com.calvevik.one.charting.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.calvevik.one.charting.R
import com.calvevik.one.core.ext.inflate

internal class DataSourceToggleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), RadioGroup.OnCheckedChangeListener {

  private val sourceGroup by lazy { findViewById<RadioGroup>(R.id.source_group) }
  private val sourceAll by lazy { findViewById<RadioButton>(R.id.source_all) }
  private val sourceWifi by lazy { findViewById<RadioButton>(R.id.source_wifi) }
  private val sourceMobile by lazy { findViewById<RadioButton>(R.id.source_mobile) }

  var listener: DataSourceToggleListener? = null

  init {
    inflate(R.layout.view_data_source_toggle, true)
    sourceGroup?.setOnCheckedChangeListener(this)
  }

  /**
   * Inflated unattached so that addSsidItems can place it in the group.
   */
  private fun addRadioButtons(index: Int, ssid: String): RadioButton =
      (inflate(R.layout.template_radio, false) as RadioButton).apply {
        id = index
        text = ssid
      }

  fun addSsidItems(ssids: List<String>?) {
    // SSID buttons get ids from 3 upward; onCheckedChanged reads them back as child indexes
    var index = 3
    ssids?.forEach {
      // Empty names are skipped without using up an id, so ids stay consecutive; for example,
      // ["a", "", "b"] gives ids 3 and 4.
      if (!it.isNullOrEmpty()) {
        val button = addRadioButtons(index++, it)
        sourceGroup?.addView(button)
      }
    }
  }

  fun bind(aspect: String) {
    // clearCheck fires onCheckedChanged with -1, which matches no fixed id and finds no child at
    // index -1, so nothing is reported. An aspect outside the three constants leaves the group
    // unchecked.
    sourceGroup?.clearCheck()
    when (aspect) {
      WIFI -> sourceWifi?.isChecked = true
      MOBILE -> sourceMobile?.isChecked = true
      ALL -> sourceAll?.isChecked = true
    }
  }

  override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
    when (checkedId) {
      sourceAll?.id -> listener?.onDataSourceChanged(ALL)
      sourceWifi?.id -> listener?.onDataSourceChanged(WIFI)
      sourceMobile?.id -> listener?.onDataSourceChanged(MOBILE)
      else -> (group?.getChildAt(checkedId) as? RadioButton)?.let { listener?.onDataSourceChanged(it.text.toString()) }
    }
  }

  interface DataSourceToggleListener {
    fun onDataSourceChanged(aspect: String)
  }

  companion object {
    const val WIFI = "WIFI"
    const val MOBILE = "MOBILE"
    const val ALL = "ALL"
  }
}
