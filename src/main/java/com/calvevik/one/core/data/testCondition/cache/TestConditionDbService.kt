/*
 * Adapts the Room DAO for test conditions to Rx types, deferring the blocking insert into
 * fromCallable so it runs only on subscription on whatever scheduler the caller picks.
 */
package com.calvevik.one.core.data.testCondition.cache

import com.calvevik.one.core.data.db.AppDatabase
import io.reactivex.Maybe
import io.reactivex.Single

class TestConditionDbService(private val db: AppDatabase) {

    fun insert(testConditionEntity: TestConditionEntity): Single<Boolean> =
        Single.fromCallable { db.testConditionsDao().insert(testConditionEntity) }
            .map { result -> result == testConditionEntity.id }

    fun select(): Maybe<TestConditionEntity> = db.testConditionsDao().select()
}
