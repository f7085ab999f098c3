/*
 * Shows every ResetDay value as a list where one row can be chosen. The adapter keeps the chosen
 * row's index, redraws the old and new rows when a row is tapped, and reports the new value to its
 * listener.
 */
package com.calvevik.one.datacap.presentation.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.core.model.domain.ResetDay
import com.calvevik.one.datacap.presentation.view.ResetDayItemView

class ResetDayAdapter(
  selectedItem: ResetDay
) : RecyclerView.Adapter<ResetDayAdapter.ViewHolder>() {

  private val items = ResetDay.values().toList()
  /**
   * Starts at the constructor's value; indexOf gives -1 only if that value were absent from
   * values().
   */
  private var rowIndex = items.indexOf(selectedItem)

  var listener: Listener? = null

  interface Listener {
    fun onResetDaySelected(resetDay: ResetDay)
  }

  inner class ViewHolder(val root: ResetDayItemView) : RecyclerView.ViewHolder(root) {
    init {
      root.setOnClickListener {
        // The old row is refreshed before rowIndex moves, so it rebinds unselected, and the new
        // row then rebinds selected.
        notifyItemChanged(rowIndex)
        rowIndex = layoutPosition
        notifyItemChanged(rowIndex)
        listener?.onResetDaySelected(items[rowIndex])
      }
    }
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = items[position]
    with(holder.root) {
      bind(item)
      // Only the row whose position equals rowIndex shows as selected.
      isSelected = rowIndex == holder.adapterPosition
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val root = ResetDayItemView(parent.context)
    return ViewHolder(root)
  }
}
