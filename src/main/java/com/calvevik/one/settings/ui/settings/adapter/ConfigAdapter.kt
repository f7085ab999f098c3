/*
 * Turns a list of RecyclerItem models into settings rows, picking a row layout from each item's
 * concrete class. getItemViewType maps the class to a ModelType ordinal, and RecyclerView hands
 * that ordinal to onCreateViewHolder to build the matching holder. onBindViewHolder then
 * recomputes the ordinal to cast the holder and item before calling bind. The three when blocks
 * must stay in step, so a new model needs a ModelType constant and a branch in each. The
 * ItemListener given at construction goes to every holder except ValueViewHolder and
 * TitleViewHolder, and ListAdapter diffs list updates with RecyclerItemDiffCallback.
 */
package com.calvevik.one.settings.ui.settings.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.util.adapter.RecyclerItemDiffCallback
import com.calvevik.one.settings.ui.dataLimits.domain.model.DataLimitSelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.DaySelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.SchedulerFrequencySelectionUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.SwitchUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.TitleUi
import com.calvevik.one.settings.ui.dataLimits.domain.model.ValueUi
import com.calvevik.one.settings.ui.settings.adapter.viewHolder.DataLimitSelectionViewHolder
import com.calvevik.one.settings.ui.settings.adapter.viewHolder.DateSelectionViewHolder
import com.calvevik.one.settings.ui.settings.adapter.viewHolder.DaySelectionViewHolder
import com.calvevik.one.settings.ui.settings.adapter.viewHolder.FrequencySelectionViewHolder
import com.calvevik.one.settings.ui.settings.adapter.viewHolder.SwitchViewHolder
import com.calvevik.one.settings.ui.settings.adapter.viewHolder.TitleViewHolder
import com.calvevik.one.settings.ui.settings.adapter.viewHolder.ValueViewHolder
import com.calvevik.one.settings.ui.settings.domain.model.DateSelectionUi

/**
 * RecyclerView.Adapter for showing a ListItem for each [RecyclerItem]
 */
class ConfigAdapter(
  private val itemListener: ItemListener
) : ListAdapter<RecyclerItem, RecyclerView.ViewHolder>(RecyclerItemDiffCallback()) {

  /**
   * The first matching is-branch decides the type; for example, a DaySelectionUi yields
   * DAY_SELECTION.ordinal, which is 1. An item of any class not listed throws here, so a list
   * holding an unmapped RecyclerItem subtype crashes during layout.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is DataLimitSelectionUi -> ModelType.CONFIRMATION.ordinal
      is DaySelectionUi -> ModelType.DAY_SELECTION.ordinal
      is ValueUi -> ModelType.VALUE.ordinal
      is SchedulerFrequencySelectionUi -> ModelType.FREQUENCY.ordinal
      is TitleUi -> ModelType.TITLE.ordinal
      is SwitchUi -> ModelType.SWITCH.ordinal
      is DateSelectionUi -> ModelType.DATE.ordinal
      else -> throw RuntimeException("Can't specify a type for model: ${getItem(position)}")
    }
  }

  /**
   * The holder was built in onCreateViewHolder from this same ordinal, which is why the casts
   * hold; if the two mappings drift apart, a cast fails with a ClassCastException at bind time.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)

    val viewType = getItemViewType(position)
    when {
      viewType == ModelType.CONFIRMATION.ordinal ->
        (holder as DataLimitSelectionViewHolder).bind(item as DataLimitSelectionUi)
      viewType == ModelType.DAY_SELECTION.ordinal ->
        (holder as DaySelectionViewHolder).bind(item as DaySelectionUi)
      viewType == ModelType.VALUE.ordinal ->
        (holder as ValueViewHolder).bind(item as ValueUi)
      viewType == ModelType.FREQUENCY.ordinal ->
        (holder as FrequencySelectionViewHolder).bind(item as SchedulerFrequencySelectionUi)
      viewType == ModelType.TITLE.ordinal ->
        (holder as TitleViewHolder).bind(item as TitleUi)
      viewType == ModelType.SWITCH.ordinal ->
        (holder as SwitchViewHolder).bind(item as SwitchUi)
      viewType == ModelType.DATE.ordinal ->
        (holder as DateSelectionViewHolder).bind(item as DateSelectionUi)
      else -> throw RuntimeException("Can't find ViewHolder for item $item")
    }
  }

  /**
   * viewType is the value getItemViewType returned, so ordinal 6 builds a DateSelectionViewHolder.
   * Value and title rows get no listener, so they report no clicks through ItemListener.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when {
      viewType == ModelType.CONFIRMATION.ordinal ->
        DataLimitSelectionViewHolder.from(parent, itemListener)
      viewType == ModelType.DAY_SELECTION.ordinal ->
        DaySelectionViewHolder.from(parent, itemListener)
      viewType == ModelType.VALUE.ordinal ->
        ValueViewHolder.from(parent)
      viewType == ModelType.FREQUENCY.ordinal ->
        FrequencySelectionViewHolder.from(parent, itemListener)
      viewType == ModelType.TITLE.ordinal ->
        TitleViewHolder.from(parent)
      viewType == ModelType.SWITCH.ordinal ->
        SwitchViewHolder.from(parent, itemListener)
      viewType == ModelType.DATE.ordinal ->
        DateSelectionViewHolder.from(parent, itemListener)
      else -> throw RuntimeException("Can't create ViewHolder for viewType: $viewType")
    }
  }

  /**
   * The ordinals serve as view type ids, from 0 for CONFIRMATION (used for DataLimitSelectionUi)
   * to 6 for DATE. Reordering the constants renumbers them, but the three methods stay consistent
   * because all of them read ordinals.
   */
  enum class ModelType {
    CONFIRMATION,
    DAY_SELECTION,
    VALUE,
    FREQUENCY,
    TITLE,
    SWITCH,
    DATE
  }

  /**
   * Receives the model of the tapped row together with the Context of that row's view.
   */
  interface ItemListener {
    fun onConfigItemClickListener(item: RecyclerItem, context: Context)
  }
}
