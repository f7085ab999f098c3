/*
 * Shows a data limit row with an optional title and the label of the selected data cap, and
 * reports taps with the bound DataLimitSelectionUi to ConfigAdapter.ItemListener. ConfigAdapter
 * creates it through from for CONFIRMATION rows.
 */
package com.calvevik.one.settings.ui.settings.adapter.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.settings.databinding.ListItemDataLimitSelectionBinding
import com.calvevik.one.settings.ui.dataLimits.domain.model.DataLimitSelectionUi
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter

class DataLimitSelectionViewHolder private constructor(
  val binding: ListItemDataLimitSelectionBinding,
  private val itemListener: ConfigAdapter.ItemListener
) : RecyclerView.ViewHolder(binding.root) {

  private lateinit var dataLimitSelection: DataLimitSelectionUi

  fun bind(dataLimitSelection: DataLimitSelectionUi) {
    this.dataLimitSelection = dataLimitSelection

    with(binding) {
      // title is nullable and is converted with toInt() to a string resource id; when it is null,
      // setText is skipped and txtTitle keeps the text it already had.
      dataLimitSelection.title?.toInt()?.let { txtTitle.setText(it) }
      txtValue.setText(dataLimitSelection.selectedDataCap.labelResourceId)
    }
    itemView.setOnClickListener {
      // Taps on a holder with no adapter position are ignored; the lambda captures the bind
      // parameter, so it reports the item from the latest bind.
      if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

      itemListener.onConfigItemClickListener(dataLimitSelection, itemView.context)
    }
  }

  companion object {

    fun from(parent: ViewGroup, itemListener: ConfigAdapter.ItemListener): DataLimitSelectionViewHolder {
      val binding = ListItemDataLimitSelectionBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false)

      return DataLimitSelectionViewHolder(binding, itemListener)
    }
  }
}
