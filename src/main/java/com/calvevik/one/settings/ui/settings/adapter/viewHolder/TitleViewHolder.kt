/*
 * Shows a section title row in the settings list. from inflates the title layout without attaching
 * it to the parent, because RecyclerView adds the view itself. bind writes the TitleUi's title
 * into the text view each time the holder is reused.
 */
package com.calvevik.one.settings.ui.settings.adapter.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.settings.databinding.ListItemTitleBinding
import com.calvevik.one.settings.ui.dataLimits.domain.model.TitleUi

internal class TitleViewHolder private constructor(val binding: ListItemTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var title: TitleUi? = null

    fun bind(title: TitleUi) {
        this.title = title
        binding.txtTitle.setText(title.title)
    }

    companion object {
        fun from(parent: ViewGroup): TitleViewHolder {
            val binding = ListItemTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TitleViewHolder(binding)
        }
    }
}
