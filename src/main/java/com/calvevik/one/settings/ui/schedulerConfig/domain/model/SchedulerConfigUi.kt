/*
 * Holds the state of a scheduler configuration screen: an enabled flag and its recycler rows.
 */
package com.calvevik.one.settings.ui.schedulerConfig.domain.model

import com.calvevik.one.core.base.RecyclerItem

data class SchedulerConfigUi(
  val enabled: Boolean,
  val configItems: List<RecyclerItem>
)
