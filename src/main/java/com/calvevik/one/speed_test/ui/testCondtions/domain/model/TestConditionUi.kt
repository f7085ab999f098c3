/*
 * One selectable test-condition row; its identifier is the title resource, so titles must differ
 * between rows.
 */
package com.calvevik.one.speed_test.ui.testCondtions.domain.model

import com.calvevik.one.core.base.RecyclerItem

data class TestConditionUi(
    val title: Int,
    val icon: Int,
    val testConditionType: TestConditionType,
    var isSelected: Boolean = false
) : RecyclerItem() {
    override fun getIdentifier(): Int = title
}
