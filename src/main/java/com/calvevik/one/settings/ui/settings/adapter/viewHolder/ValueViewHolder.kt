/*
 * Displays a row that pairs a title with a value string in the settings list, with no click
 * handling. from inflates the layout unattached and builds the holder through its private
 * constructor. bind sets the title through setText and assigns the value text directly.
 */
package com.calvevik.one.settings.ui.settings.adapter.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.settings.databinding.ListItemValueBinding
import com.calvevik.one.settings.ui.dataLimits.domain.model.ValueUi

internal class ValueViewHolder private constructor(val binding: ListItemValueBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var value: ValueUi? = null

    fun bind(value: ValueUi) {
        this.value = value
        binding.txtTitle.setText(value.title)
        binding.txtValue.text = value.value
    }

    companion object {
        fun from(parent: ViewGroup): ValueViewHolder {
            val binding = ListItemValueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ValueViewHolder(binding)
        }
    }
}
