/*
 * Writes result rows through the Room DAO.
 */
package com.calvevik.one.core.data.result.cache.result

import com.calvevik.one.core.data.db.AppDatabase

import io.reactivex.Single

class ResultDbService(private val db: AppDatabase) {

    fun insert(resultEntity: ResultEntity): Single<Boolean> =
        Single.fromCallable {
            // Deferred by fromCallable, so the write runs only at subscription, on whatever
            // scheduler the subscriber chose.
            db.resultDao().insert(resultEntity)
        }
            .map { it >= 0 }
}
