/*
 * Supplies a fixed list of test conditions as a Single: in-vehicle mobile first, then outdoor
 * pedestrian, each with its title string, icon and condition type. The list is built when invoke
 * is called and emitted at once. Every subscription to the returned Single therefore receives the
 * same two items in that order.
 */
package com.calvevik.one.speed_test.ui.testCondtions.domain

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionType
import com.calvevik.one.speed_test.ui.testCondtions.domain.model.TestConditionUi
import io.reactivex.Single

/**
 * The conditions a challenge test can be taken under, none selected.
 */
class GetTestConditionsUseCase {
    operator fun invoke(): Single<List<RecyclerItem>> =
        Single.just(
            listOf(
                TestConditionUi(
                    title = R.string.in_vehicle_mobile,
                    icon = R.drawable.ic_mobile_network,
                    testConditionType = TestConditionType.TYPE_IN_VEHICLE_MOBILE
                ),
                TestConditionUi(
                    title = R.string.outdoor_pedestrian,
                    icon = R.drawable.ic_mobile_marker,
                    testConditionType = TestConditionType.TYPE_OUTDOOR_PEDESTRIAN
                )
            )
        )
}
