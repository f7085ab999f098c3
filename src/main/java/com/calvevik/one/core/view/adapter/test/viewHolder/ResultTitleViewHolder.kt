/*
 * Binds a ResultTitleUi to a RecyclerView row. The from factory inflates the row layout against
 * its parent without attaching it, and bind copies the model's title into the row's text view each
 * time the holder is reused.
 */
package com.calvevik.one.core.view.adapter.test.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.core.databinding.ListItemResultTitleBinding
import com.calvevik.one.core.view.adapter.test.model.ResultTitleUi

class ResultTitleViewHolder private constructor(private val binding: ListItemResultTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(title: ResultTitleUi) {
        binding.txtTitle.setText(title.title)
    }

    companion object {
        fun from(parent: ViewGroup): ResultTitleViewHolder {
            // The parent is passed so the row's layout params resolve, and attachToRoot is false
            // because RecyclerView attaches item views itself.
            val binding = ListItemResultTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ResultTitleViewHolder(binding)
        }
    }
}
