/*
 * Saves the chosen test condition as a single flag: whether the first selected item is of the
 * in-vehicle mobile type.
 */
package com.calvevik.one.speed_test.ui.testCondtions.domain

import com.calvevik.one.core.data.testCondition.TestConditionRepository
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionSetEvent
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionType
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionUi
import io.reactivex.Single

class SetTestConditionsUseCase(
    private val testConditionsRepository: TestConditionRepository
) {
    /**
     * A null list, or one with no selected item, saves false; the repository's result is dropped
     * and a new event is emitted instead.
     */
    operator fun invoke(testConditions: List<TestConditionUi>?): Single<TestConditionSetEvent> =
        testConditionsRepository.insertTestConditions(
            testConditions.getIfInVehicle()
        ).map { TestConditionSetEvent() }

    private fun List<TestConditionUi>?.getIfInVehicle() =
        this?.find { it.isSelected }?.testConditionType == TestConditionType.TYPE_IN_VEHICLE_MOBILE
}
