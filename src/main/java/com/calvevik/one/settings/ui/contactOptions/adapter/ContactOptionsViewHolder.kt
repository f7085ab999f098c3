/*
 * Binds one contact option to a list row. from() inflates the row layout and pairs it with the
 * adapter's item listener; bind() shows the option's title and sends clicks on the row back to
 * that listener, along with the bound option.
 */
package com.calvevik.one.settings.ui.contactOptions.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.settings.databinding.ListItemContactOptionBinding
import com.calvevik.one.settings.ui.contactOptions.domain.model.ContactOptionsUi

class ContactOptionsViewHolder private constructor(
    val binding: ListItemContactOptionBinding,
    private val itemListener: ContactOptionsAdapter.ItemListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(contactOptions: ContactOptionsUi) {
        itemView.setOnClickListener {
            // A holder with no adapter position (NO_POSITION, -1), such as one being removed,
            // ignores taps.
            if (adapterPosition != -1) {
                itemListener.onContactItemClickListener(contactOptions)
            }
        }

        binding.txtTitle.setText(contactOptions.title)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            itemListener: ContactOptionsAdapter.ItemListener
        ): ContactOptionsViewHolder {
            // attachToParent is false because RecyclerView adds the row to the parent itself.
            val binding = ListItemContactOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return ContactOptionsViewHolder(binding, itemListener)
        }
    }
}
