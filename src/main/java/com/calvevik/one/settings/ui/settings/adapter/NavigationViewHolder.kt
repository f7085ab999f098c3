/*
 * Shows one navigation row, setting its title from a NavigationUi and passing taps on the row to a
 * NavigationAdapter.ItemListener; instances come only from from, which inflates the layout
 * unattached because RecyclerView attaches it itself.
 */
package com.calvevik.one.settings.ui.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.settings.databinding.ListItemNavigationBinding
import com.calvevik.one.settings.ui.settings.domain.model.NavigationUi

class NavigationViewHolder private constructor(
  val binding: ListItemNavigationBinding,
  private val itemListener: NavigationAdapter.ItemListener
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(navigationUi: NavigationUi) {
    with(binding) {
      txtTitle.setText(navigationUi.title)
    }
    // Setting the listener on every bind replaces the previous one, so a recycled row reports the
    // model it now shows.
    itemView.setOnClickListener {
      // NO_POSITION means the holder no longer maps to an adapter item, for example just after
      // removal, so the tap is dropped.
      if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

      itemListener.onNavigationItemClickListener(navigationUi)
    }
  }

  companion object {

    fun from(parent: ViewGroup, itemListener: NavigationAdapter.ItemListener): NavigationViewHolder {
      val binding = ListItemNavigationBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false)

      return NavigationViewHolder(binding, itemListener)
    }
  }
}
