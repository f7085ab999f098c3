/*
 * Inflates and binds one switch row in a RecyclerView list from a SwitchUi, and passes taps on the
 * switch to the adapter's ItemListener. The private constructor means holders are built only
 * through from, and bind is then called each time the holder shows a new item.
 */
package com.calvevik.one.settings.ui.settings.adapter.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.settings.databinding.ListItemSwitchBinding
import com.calvevik.one.settings.ui.dataLimits.domain.model.SwitchUi
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter

internal class SwitchViewHolder private constructor(
    val binding: ListItemSwitchBinding,
    private val itemListener: ConfigAdapter.ItemListener
) : RecyclerView.ViewHolder(binding.root) {

    private var switchUi: SwitchUi? = null

    fun bind(switchUi: SwitchUi) {
        this.switchUi = switchUi
        binding.switchItem.setText(switchUi.title)
        binding.switchItem.isChecked = switchUi.enabled
        binding.switchItem.setOnClickListener {
            // Taps that arrive after the holder has lost its adapter position, such as while its
            // row is being removed, are dropped instead of being reported.
            if (this@SwitchViewHolder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            itemListener.onConfigItemClickListener(switchUi, itemView.context)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            itemListener: ConfigAdapter.ItemListener
        ): SwitchViewHolder {
            val binding = ListItemSwitchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SwitchViewHolder(binding, itemListener)
        }
    }
}
