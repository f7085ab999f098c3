/*
 * Loads result summaries for a TestCategory's submission categories from the repository and turns
 * each into a TestHistoryUi row for the history list.
 */
package com.calvevik.one.testHistory.ui.testHistory.domain

import android.content.Context

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.data.result.TestResultRepository
import com.calvevik.one.core.util.dateTime.DateTimeHelper
import com.calvevik.one.testHistory.ui.testHistory.domain.mapper.toUiModel
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestCategory
import com.calvevik.one.testHistory.ui.testHistory.domain.model.toSubmissionCategories

import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable

class GetTestHistoryUseCase(
    private val context: Context,
    private val resultRepository: TestResultRepository,
    private val dateTimeHelper: DateTimeHelper
) {

    /**
     * Each emitted summary list is mapped item by item and gathered back by toList in the same
     * order, so an empty list gives an empty list; the RecyclerItem type argument widens
     * TestHistoryUi to match the return type.
     */
    operator fun invoke(testCategory: TestCategory): Single<List<RecyclerItem>> =
        resultRepository.getSummaries(testCategory.toSubmissionCategories())
            .flatMapSingle { resultSummaries ->
                resultSummaries.toObservable()
                    .map<RecyclerItem> { resultSummary -> resultSummary.toUiModel(context, dateTimeHelper) }
                    .toList()
            }
}
