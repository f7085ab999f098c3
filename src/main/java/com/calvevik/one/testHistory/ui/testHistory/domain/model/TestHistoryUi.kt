package com.calvevik.one.testHistory.ui.testHistory.domain.model

import com.calvevik.one.core.base.RecyclerItem

data class TestHistoryUi(
    val id: String?,
    val testIdCopy: String?,
    val dateTimeCopy: String?
) : RecyclerItem() {
    /**
     * Identity uses the entry id, not the formatted date.
     */
    override fun getIdentifier(): String? = id
}
