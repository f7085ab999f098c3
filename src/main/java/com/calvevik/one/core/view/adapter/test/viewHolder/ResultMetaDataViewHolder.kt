/*
 * Binds a row that pairs a title with a value. There is no visibility or state logic, so both
 * fields are simply overwritten on each bind.
 */
package com.calvevik.one.core.view.adapter.test.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.core.databinding.ListItemResultMetaDataBinding
import com.calvevik.one.core.view.adapter.test.model.ResultMetaDataUi

internal class ResultMetaDataViewHolder private constructor(
    private val binding: ListItemResultMetaDataBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(resultMetaDataUi: ResultMetaDataUi) {
        binding.apply {
            txtTitle.setText(resultMetaDataUi.title)
            txtValue.text = resultMetaDataUi.value
        }
    }

    companion object {
        /**
         * Inflates the row without attaching it to the parent, since RecyclerView attaches holder
         * views itself.
         */
        fun from(parent: ViewGroup): ResultMetaDataViewHolder {
            return ResultMetaDataViewHolder(
                binding = ListItemResultMetaDataBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
