/*
 * List item for choosing a monthly data cap; selectedDataCap is mutable so a selection can be
 * changed in place.
 */
package com.calvevik.one.settings.ui.dataLimits.domain.model

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.model.domain.DataCap

data class DataLimitSelectionUi(
        val title: Int?,
        val dataCaps: List<DataCap>?,
        var selectedDataCap: DataCap,
) : RecyclerItem() {
    /**
     * The title resource id serves as the item identifier.
     */
    override fun getIdentifier(): Int? {
        return title
    }
}
