package com.calvevik.one.settings.ui.settings.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.util.adapter.RecyclerItemDiffCallback
import com.calvevik.one.settings.ui.settings.domain.model.NavigationUi

/**
 * Shows one row per settings entry; a tap reports the entry to the listener.
 */
class NavigationAdapter(
  private val itemListener: ItemListener
) : ListAdapter<RecyclerItem, NavigationViewHolder>(RecyclerItemDiffCallback()) {

  /**
   * Every view type gets the same holder, built with the shared listener so row taps can reach it.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationViewHolder =
      NavigationViewHolder.from(parent, itemListener)

  /**
   * The list type allows any RecyclerItem, but this cast throws ClassCastException unless the item
   * at the position is a NavigationUi.
   */
  override fun onBindViewHolder(holder: NavigationViewHolder, position: Int) {
    holder.bind(getItem(position) as NavigationUi)
  }

  /**
   * Receives the tapped row's NavigationUi; each holder gets this listener when it is created.
   */
  interface ItemListener {
    fun onNavigationItemClickListener(item: NavigationUi)
  }
}
