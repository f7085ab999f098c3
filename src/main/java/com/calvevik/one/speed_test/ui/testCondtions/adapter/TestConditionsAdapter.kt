/*
 * Shows test conditions in a RecyclerView and reports each tap through the listener passed in at
 * construction. Every position gets the same holder type, so each item is cast to TestConditionUi
 * on bind, and any other RecyclerItem in the submitted list throws ClassCastException. When a new
 * list is submitted, rows are matched by identifier and redrawn only when equals reports a change.
 */
package com.calvevik.one.speed_test.ui.testCondtions.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionUi

class TestConditionsAdapter(
    private val itemListener: ItemListener
) : ListAdapter<RecyclerItem, RecyclerView.ViewHolder>(DIFF) {

    interface ItemListener {
        fun onTestConditionClickListener(testCondition: TestConditionUi, checked: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TestConditionsViewHolder.from(parent, itemListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TestConditionsViewHolder).bind(getItem(position) as TestConditionUi)
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<RecyclerItem>() {
            override fun areItemsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) =
                oldItem.identifier == newItem.identifier

            override fun areContentsTheSame(oldItem: RecyclerItem, newItem: RecyclerItem) =
                oldItem == newItem
        }
    }
}
