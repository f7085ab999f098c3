/*
 * Room entity for the test-condition table; both factories use primary key 1, so every insert
 * addresses the same single row, and empty() leaves in_vehicle null.
 */
package com.calvevik.one.core.data.testCondition.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TestConditionEntity(
    @PrimaryKey val id: Long,
    @ColumnInfo(name = "in_vehicle") val inVehicle: Boolean?
) {

    companion object {
        fun empty(): TestConditionEntity =
            TestConditionEntity(1L, null)

        fun create(inVehicle: Boolean): TestConditionEntity =
            TestConditionEntity(1L, inVehicle)
    }
}
