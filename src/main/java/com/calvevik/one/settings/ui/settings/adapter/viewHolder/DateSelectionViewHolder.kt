/*
 * Shows a date row whose title comes from a string resource and whose value is ready-formatted
 * date text, and forwards taps with the bound DateSelectionUi to ConfigAdapter.ItemListener.
 * ConfigAdapter builds it through from for DATE rows.
 */
package com.calvevik.one.settings.ui.settings.adapter.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.settings.databinding.ListItemSelectionBinding
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter
import com.calvevik.one.settings.ui.settings.domain.model.DateSelectionUi

class DateSelectionViewHolder private constructor(
  val binding: ListItemSelectionBinding,
  private val itemListener: ConfigAdapter.ItemListener
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(dateSelection: DateSelectionUi) {
    with(binding) {
      txtTitle.setText(dateSelection.title)
      // formattedDate is assigned as text directly, while title goes through setText as a resource
      // id.
      txtValue.text = dateSelection.formattedDate
    }
    itemView.setOnClickListener {
      // Taps are dropped while the holder has no adapter position, for example during removal.
      if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

      itemListener.onConfigItemClickListener(dateSelection, itemView.context)
    }
  }

  companion object {

    fun from(parent: ViewGroup, itemListener: ConfigAdapter.ItemListener): DateSelectionViewHolder {
      val binding = ListItemSelectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false)

      return DateSelectionViewHolder(binding, itemListener)
    }
  }
}
