package com.calvevik.one.core.util.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.calvevik.one.core.base.RecyclerItem

/**
 * Rows with the same identifier are the same item; their contents match when they are equal.
 */
class RecyclerItemDiffCallback : DiffUtil.ItemCallback<RecyclerItem>() {

    override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean =
        oldItem.identifier == newItem.identifier

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem): Boolean =
        oldItem == newItem
}
