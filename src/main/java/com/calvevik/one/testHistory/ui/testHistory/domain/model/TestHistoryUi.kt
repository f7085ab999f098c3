package com.calvevik.one.testHistory.ui.testHistory.domain.model

import com.calvevik.one.core.base.RecyclerItem

data class TestHistoryUi(
    val id: String?,
    val testIdCopy: String?,
    val dateTimeCopy: String?
) : RecyclerItem() {
    /**
     * Identity uses the formatted date, not id. It is null without a timestamp.
     */
    override fun getIdentifier(): String? = dateTimeCopy
}
