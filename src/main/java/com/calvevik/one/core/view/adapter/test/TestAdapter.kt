/*
 * Maps each RecyclerItem subclass to a view type, a view holder and a bind call. getItemViewType
 * turns the item's class into a ModelType ordinal, onCreateViewHolder turns that ordinal back into
 * a holder, and onBindViewHolder casts the holder by the item's class. The three when blocks must
 * list the same five classes in step.
 */
package com.calvevik.one.core.view.adapter.test

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.util.adapter.RecyclerItemDiffCallback
import com.calvevik.one.core.view.adapter.test.model.HttpTestUi
import com.calvevik.one.core.view.adapter.test.model.LatencyTestUi
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi
import com.calvevik.one.core.view.adapter.test.model.ResultMetaDataUi
import com.calvevik.one.core.view.adapter.test.model.ResultTitleUi
import com.calvevik.one.core.view.adapter.test.viewHolder.HttpTestViewHolder
import com.calvevik.one.core.view.adapter.test.viewHolder.LatencyTestViewHolder
import com.calvevik.one.core.view.adapter.test.viewHolder.ResultInfoViewHolder
import com.calvevik.one.core.view.adapter.test.viewHolder.ResultMetaDataViewHolder
import com.calvevik.one.core.view.adapter.test.viewHolder.ResultTitleViewHolder

/**
 * RecyclerView.Adapter for the test rows and result details: one view holder per [RecyclerItem]
 * type; any other type throws.
 */
class TestAdapter : ListAdapter<RecyclerItem, RecyclerView.ViewHolder>(RecyclerItemDiffCallback()) {

    /**
     * Example: a LatencyTestUi at position 2 gives LATENCY.ordinal, which is 1, so
     * onCreateViewHolder builds a LatencyTestViewHolder for it.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is HttpTestUi -> ModelType.HTTP.ordinal
            is LatencyTestUi -> ModelType.LATENCY.ordinal
            is ResultInfoUi -> ModelType.RESULT_INFO.ordinal
            is ResultTitleUi -> ModelType.RESULT_TITLE.ordinal
            is ResultMetaDataUi -> ModelType.RESULT_META_DATA.ordinal
            else -> throw RuntimeException("Can't specify a type for model: ${getItem(position)}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on the holder having been created for this item's own view type. If an
        // item class were mapped to another class's ordinal, this line would throw
        // ClassCastException.
        when (val item = getItem(position)) {
            is HttpTestUi -> (holder as HttpTestViewHolder).bind(item)
            is LatencyTestUi -> (holder as LatencyTestViewHolder).bind(item)
            is ResultInfoUi -> (holder as ResultInfoViewHolder).bind(item)
            is ResultTitleUi -> (holder as ResultTitleViewHolder).bind(item)
            is ResultMetaDataUi -> (holder as ResultMetaDataViewHolder).bind(item)
            else -> throw RuntimeException("Can't find ViewHolder for item $item")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is compared with ordinals, so only values that getItemViewType produced
        // reach a branch; any other integer throws.
        return when (viewType) {
            ModelType.HTTP.ordinal -> HttpTestViewHolder.from(parent)
            ModelType.LATENCY.ordinal -> LatencyTestViewHolder.from(parent)
            ModelType.RESULT_INFO.ordinal -> ResultInfoViewHolder.from(parent)
            ModelType.RESULT_TITLE.ordinal -> ResultTitleViewHolder.from(parent)
            ModelType.RESULT_META_DATA.ordinal -> ResultMetaDataViewHolder.from(parent)
            else -> throw RuntimeException("Can't create ViewHolder for view type $viewType")
        }
    }

    /**
     * The view types are these constants' ordinals. Reordering the constants changes the integers
     * but stays consistent, since both sides read ordinal at run time.
     */
    enum class ModelType {
        HTTP,
        LATENCY,
        RESULT_INFO,
        RESULT_TITLE,
        RESULT_META_DATA
    }
}
