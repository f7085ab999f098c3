/*
 * Pairs a string resource title with a text value; only the title serves as its identifier.
 */
package com.calvevik.one.settings.ui.dataLimits.domain.model

import androidx.annotation.StringRes
import com.calvevik.one.core.base.RecyclerItem

data class ValueUi(
    @StringRes
    val title: Int,
    val value: String
) : RecyclerItem() {

    override fun getIdentifier(): Int = title
}
