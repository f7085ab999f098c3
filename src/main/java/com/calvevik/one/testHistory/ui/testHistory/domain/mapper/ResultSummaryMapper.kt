/*
 * Turns a stored result summary into display text: the test id fills a string-resource template,
 * and the timestamp is reformatted in the locale's date-time format.
 */
package com.calvevik.one.testHistory.ui.testHistory.domain.mapper

import android.content.Context

import com.calvevik.one.core.data.result.cache.summary.ResultSummaryEntity
import com.calvevik.one.core.util.dateTime.DateTimeHelper
import com.calvevik.one.testHistory.R
import com.calvevik.one.testHistory.ui.testHistory.domain.model.TestHistoryUi

fun ResultSummaryEntity.toUiModel(context: Context, dateTimeHelper: DateTimeHelper) =
    TestHistoryUi(
        id = id,
        testIdCopy = String.format(
            context.getString(R.string.test_history_placeholder),
            testId ?: context.getString(R.string.unavailable)
        ),
        dateTimeCopy = timestamp?.let {
            // A null timestamp leaves dateTimeCopy null, while a null testId still yields text
            // using the unavailable string.
            dateTimeHelper.parseDateStringWithOffset(it, dateTimeHelper.getDateTimeFormatByLocale())
        }
    )
