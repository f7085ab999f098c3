package com.calvevik.one.core.view.adapter.test.model

import com.calvevik.one.core.base.RecyclerItem

/**
 * The test id and connection type under the results; resultId is the stored result's id. There is
 * one such row per list, so the identifier stays the same as its values fill in.
 */
data class ResultInfoUi(
    val testId: String? = null,
    val connectionType: String? = null,
    val resultId: String? = null
) : RecyclerItem() {
    override fun getIdentifier(): Any = javaClass
}
