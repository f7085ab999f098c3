/*
 * Shows a day selection row with a title and the selected day, and reports taps with the bound
 * DaySelectionUi to ConfigAdapter.ItemListener. It uses the same ListItemSelectionBinding layout
 * as the date and frequency rows, and ConfigAdapter creates it for DAY_SELECTION rows.
 */
package com.calvevik.one.settings.ui.settings.adapter.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.settings.databinding.ListItemSelectionBinding
import com.calvevik.one.settings.ui.dataLimits.domain.model.DaySelectionUi
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter

class DaySelectionViewHolder private constructor(
  val binding: ListItemSelectionBinding,
  private val itemListener: ConfigAdapter.ItemListener
) : RecyclerView.ViewHolder(binding.root) {

  private lateinit var daySelection: DaySelectionUi

  fun bind(daySelection: DaySelectionUi) {
    this.daySelection = daySelection

    with(binding) {
      txtTitle.setText(daySelection.title)
      txtValue.setText(daySelection.selectedDayString)
    }
    // Each bind installs a new listener that captures the current daySelection parameter, so a
    // recycled row reports what it now shows; taps at NO_POSITION are skipped.
    itemView.setOnClickListener {
      if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

      itemListener.onConfigItemClickListener(daySelection, itemView.context)
    }
  }

  companion object {

    fun from(parent: ViewGroup, itemListener: ConfigAdapter.ItemListener): DaySelectionViewHolder {
      val binding = ListItemSelectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false)

      return DaySelectionViewHolder(binding, itemListener)
    }
  }
}
