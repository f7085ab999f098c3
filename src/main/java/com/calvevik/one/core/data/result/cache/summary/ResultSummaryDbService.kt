package com.calvevik.one.core.data.result.cache.summary

import com.calvevik.one.core.data.db.AppDatabase
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * @property exists whether the [ResultSummaryEntity] table is empty or not
 * @property insert inserts a [ResultSummaryEntity]
 * @property select selects [ResultSummaryEntity] by SubmissionCategories
 * @property selectDeviceIds selects Device Ids from [ResultSummaryEntity]
 * @property selectFirstResultTimestamp selects the first ever results timestamp
 * @property selectSummaryAndResult the joined selected [ResultSummaryEntity] and [ResultEntity] entity by ResultSummary's primary key
 * @property updateTestId update the TestId of a [ResultSummaryEntity] with the given id
 */
class ResultSummaryDbService(
    private val db: AppDatabase
) {
    fun exists(): Single<Boolean> = db.resultSummaryDao().exists()

    /**
     * Room reports the new row id; any non-negative id counts as written, and a negative one makes
     * the stream emit false instead of failing.
     */
    fun insert(resultSummaryEntity: ResultSummaryEntity): Single<Boolean> =
        Single.fromCallable { db.resultSummaryDao().insert(resultSummaryEntity) }
            .map { it >= 0 }

    fun select(submissionCategories: List<String>): Maybe<List<ResultSummaryEntity>> =
        db.resultSummaryDao().select(submissionCategories)

    /**
     * A range applies only when both bounds are given; if either is null, all device ids are
     * returned.
     */
    fun selectDeviceIds(from: String?, until: String?): Single<List<String>> =
        if (from == null || until == null) {
            db.resultSummaryDao().getDeviceIds()
        } else {
            db.resultSummaryDao().getDeviceIdsWithRange(from, until)
        }

    fun selectFirstResultTimestamp(): Maybe<String> =
        db.resultSummaryDao().selectFirstResultSummaryTimestamp()

    fun selectSummaryAndResult(summaryId: String): Single<SummaryAndResult> =
        db.resultSummaryDao().selectSummaryAndResult(summaryId)

    /**
     * The update reports how many rows changed, so zero, meaning no summary has this id, emits
     * false.
     */
    fun updateTestId(id: String, testId: String): Single<Boolean> =
        Single.fromCallable { db.resultSummaryDao().updateTestId(id, testId) }
            .map { it > 0 }
}
