/*
 * Holds one expandable row's title and description string resources plus a mutable expanded flag,
 * identified by its title resource.
 */
package com.calvevik.one.settings.ui.testDefinitions.domain.model

import androidx.annotation.StringRes
import com.calvevik.one.core.base.RecyclerItem

data class ExpandableUi(@StringRes val title: Int,
                        @StringRes val description: Int,
                        var expanded: Boolean = false): RecyclerItem() {
    override fun getIdentifier() = title
}
