/*
 * Wraps a string resource ID as a list item identified by that same ID.
 */
package com.calvevik.one.settings.ui.dataLimits.domain.model

import androidx.annotation.StringRes
import com.calvevik.one.core.base.RecyclerItem

data class TitleUi(
    @StringRes
    val title: Int
) : RecyclerItem() {

    override fun getIdentifier(): Int = title
}
