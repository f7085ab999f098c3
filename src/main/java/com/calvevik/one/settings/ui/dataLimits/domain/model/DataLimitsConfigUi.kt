/*
 * Screen state: the master enabled flag plus the ordered settings items.
 */
package com.calvevik.one.settings.ui.dataLimits.domain.model

import com.calvevik.one.core.base.RecyclerItem

data class DataLimitsConfigUi(
        val enabled: Boolean,
        val configItems: List<RecyclerItem>,
)
