package com.calvevik.one.settings.ui.testDefinitions.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.util.adapter.RecyclerItemDiffCallback
import com.calvevik.one.settings.ui.testDefinitions.domain.model.ExpandableUi

/**
 * One expandable row per test definition: the title, and the description shown on a tap.
 */
class ExpandableAdapter : ListAdapter<RecyclerItem, ExpandableViewHolder>(RecyclerItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExpandableViewHolder =
        ExpandableViewHolder.from(parent)

    override fun onBindViewHolder(holder: ExpandableViewHolder, position: Int) {
        holder.bind(getItem(position) as ExpandableUi)
    }
}
