package com.calvevik.one.core.view.adapter.test.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.calvevik.one.core.base.RecyclerItem

/**
 * One download or upload row; its type tells it apart from the other rows.
 */
data class HttpTestUi(
    val type: HttpTestType,
    @StringRes val title: Int,
    @DrawableRes val resIcon: Int,
    val value: String?,
    val loading: Boolean,
    val error: Boolean
) : RecyclerItem() {
    override fun getIdentifier(): Any = type
}
