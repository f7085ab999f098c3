/*
 * Inflates and binds one history row, showing a TestHistoryUi's formatted date and test id and
 * passing taps to the adapter's listener. Holders come only from from(), since the constructor is
 * private.
 */
package com.calvevik.one.testHistory.ui.testHistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.testHistory.databinding.ListItemHistoryBinding
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestHistoryUi

class TestHistoryViewHolder private constructor(
        val binding: ListItemHistoryBinding,
        private val listener: TestHistoryAdapter.ItemListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup, itemListener: TestHistoryAdapter.ItemListener): TestHistoryViewHolder {
            val binding = ListItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TestHistoryViewHolder(binding, itemListener)
        }
    }

    fun bind(testHistoryUi: TestHistoryUi) {
        with(binding) {
            txtHistoryDateTime.text = testHistoryUi.dateTimeCopy
            txtTestId.text = testHistoryUi.testIdCopy
        }

        // The listener is set again on each bind, so a recycled row reports its current item.
        itemView.setOnClickListener {
            // adapterPosition is NO_POSITION while the holder's item is removed or unbound, so
            // taps then are ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener.onTestHistoryItemClickListener(testHistoryUi)
            }
        }
    }
}
