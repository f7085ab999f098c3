/*
 * A titled value row whose string resource id serves as its identity.
 */
package com.calvevik.one.core.view.adapter.test.model

import androidx.annotation.StringRes

import com.calvevik.one.core.base.RecyclerItem

data class ResultMetaDataUi(
    @StringRes val title: Int,
    val value: String?
) : RecyclerItem() {
    override fun getIdentifier(): Any = title
}
