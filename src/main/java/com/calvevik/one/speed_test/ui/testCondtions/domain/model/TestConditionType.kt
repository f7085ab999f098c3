/*
 * Two condition kinds, each paired with its own title and icon in GetTestConditionsUseCase.
 */
package com.calvevik.one.speed_test.ui.testCondtions.domain.model

enum class TestConditionType {
    TYPE_IN_VEHICLE_MOBILE,
    TYPE_OUTDOOR_PEDESTRIAN
}
