/*
 * Reads and writes the single stored test-condition row through a database service fetched from
 * its Provider on each call, with both calls subscribed on the IO scheduler and errors logged
 * through Timber. A failed read falls back to an empty entity instead of an error, and an insert
 * reports whether the stored row id matched.
 */
package com.calvevik.one.core.data.testCondition

import com.calvevik.one.core.data.testCondition.cache.TestConditionDbService
import com.calvevik.one.core.data.testCondition.cache.TestConditionEntity
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Provider
import timber.log.Timber

class TestConditionRepository(
    private val testConditionDbService: Provider<TestConditionDbService>,
    private val schedulers: SchedulersProvider
) {

    fun getTestConditions(): Maybe<TestConditionEntity> =
        testConditionDbService.get().select()
            .onErrorReturnItem(TestConditionEntity.empty())
            .subscribeOn(schedulers.io())
            .doOnError { e -> Timber.e(e) }

    fun insertTestConditions(inVehicle: Boolean): Single<Boolean> =
        testConditionDbService.get().insert(TestConditionEntity.create(inVehicle))
            .subscribeOn(schedulers.io())
            .doOnError { e -> Timber.e(e) }
}
