/*
 * Shows test-history rows in a RecyclerView and diffs each new list against the old one, so only
 * the changed rows rebind. Every row uses one view holder type, which reports clicks through
 * ItemListener.
 */
package com.calvevik.one.testHistory.ui.testHistory.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestHistoryUi

class TestHistoryAdapter(
    private val itemListener: ItemListener
) : ListAdapter<RecyclerItem, RecyclerView.ViewHolder>(DIFF) {

    interface ItemListener {
        fun onTestHistoryItemClickListener(testHistoryUi: TestHistoryUi)
    }

    /**
     * viewType is ignored, because every row is built by TestHistoryViewHolder.from.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TestHistoryViewHolder.from(parent, itemListener)

    /**
     * Both casts assume the list holds only TestHistoryUi items; any other RecyclerItem throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TestHistoryViewHolder).bind(getItem(position) as TestHistoryUi)
    }

    companion object {
        /**
         * Rows with the same identifier are treated as the same item, and data classes compare
         * contents with equals, so a changed field rebinds the row without moving it.
         */
        private val DIFF = object : DiffUtil.ItemCallback<RecyclerItem>() {
            override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) =
                oldItem.identifier == newItem.identifier

            override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) =
                oldItem == newItem
        }
    }
}
