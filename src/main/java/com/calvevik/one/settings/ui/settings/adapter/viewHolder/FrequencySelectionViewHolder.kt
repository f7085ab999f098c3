/*
 * Shows a scheduler frequency row, filling in the title and the label of the selected frequency,
 * and reports taps with the bound SchedulerFrequencySelectionUi to ConfigAdapter.ItemListener.
 * ConfigAdapter creates it through from for FREQUENCY rows, reusing the ListItemSelectionBinding
 * layout shared with the date and day rows.
 */
package com.calvevik.one.settings.ui.settings.adapter.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.settings.databinding.ListItemSelectionBinding
import com.calvevik.one.settings.ui.dataLimits.domain.model.SchedulerFrequencySelectionUi
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter

class FrequencySelectionViewHolder private constructor(
  val binding: ListItemSelectionBinding,
  private val itemListener: ConfigAdapter.ItemListener
) : RecyclerView.ViewHolder(binding.root) {

  private lateinit var frequencySelection: SchedulerFrequencySelectionUi

  fun bind(frequencySelection: SchedulerFrequencySelectionUi) {
    this.frequencySelection = frequencySelection

    with(binding) {
      txtTitle.setText(frequencySelection.title)
      // The value text is loaded from the string resource given by the selected frequency's
      // displayLabelResId.
      txtValue.setText(frequencySelection.selectedFrequency.displayLabelResId)
    }
    itemView.setOnClickListener {
      // The NO_POSITION guard drops taps on a holder that is no longer tied to an adapter item;
      // otherwise the listener gets the model from the latest bind.
      if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

      itemListener.onConfigItemClickListener(frequencySelection, itemView.context)
    }
  }

  companion object {

    fun from(parent: ViewGroup, itemListener: ConfigAdapter.ItemListener): FrequencySelectionViewHolder {
      val binding = ListItemSelectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false)

      return FrequencySelectionViewHolder(binding, itemListener)
    }
  }
}
