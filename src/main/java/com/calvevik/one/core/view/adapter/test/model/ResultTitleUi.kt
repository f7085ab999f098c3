/*
 * A heading row identified by its string resource id.
 */
package com.calvevik.one.core.view.adapter.test.model

import androidx.annotation.StringRes

import com.calvevik.one.core.base.RecyclerItem

data class ResultTitleUi(
    @StringRes val title: Int
) : RecyclerItem() {
    override fun getIdentifier(): Any = title
}
