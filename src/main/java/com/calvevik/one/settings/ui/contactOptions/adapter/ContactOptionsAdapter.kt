/*
 * Feeds ContactOptionsUi rows to ContactOptionsViewHolder, with each new list diffed against the
 * old one by RecyclerItemDiffCallback.
 */
package com.calvevik.one.settings.ui.contactOptions.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.util.adapter.RecyclerItemDiffCallback
import com.calvevik.one.settings.ui.contactOptions.domain.model.ContactOptionsUi

/**
 * One row per contact topic; a tap reports the topic (and its URL) to the listener.
 */
class ContactOptionsAdapter(
    private val itemListener: ItemListener
) : ListAdapter<RecyclerItem, ContactOptionsViewHolder>(RecyclerItemDiffCallback()) {

    /**
     * viewType is ignored: every row uses one holder type, and each holder gets the same listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactOptionsViewHolder =
        ContactOptionsViewHolder.from(parent, itemListener)

    override fun onBindViewHolder(holder: ContactOptionsViewHolder, position: Int) {
        // The cast throws ClassCastException if a submitted list holds any other kind of
        // RecyclerItem.
        holder.bind(getItem(position) as ContactOptionsUi)
    }

    interface ItemListener {
        fun onContactItemClickListener(item: ContactOptionsUi)
    }
}
