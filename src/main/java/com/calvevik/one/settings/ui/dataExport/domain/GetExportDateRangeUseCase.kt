/*
 * Builds the two date pickers of the export screen, start and end, as recycler items. It reads the
 * first result timestamp from the repository, turns it into epoch milliseconds, and uses that as
 * the earliest selectable date for both pickers, with the current time as the latest. Both pickers
 * open on today's date.
 */
package com.calvevik.one.settings.ui.dataExport.domain

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.data.result.TestResultRepository
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.settings.domain.model.DateSelectionType
import com.calvevik.one.settings.ui.settings.domain.model.DateSelectionUi
import com.calvevik.one.settings.ui.settings.domain.model.toFormattedString

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Calendar

class GetExportDateRangeUseCase(
    private val resultRepository: TestResultRepository,
    private val anonymised: Boolean
) {

    operator fun invoke(): Single<List<RecyclerItem>> = resultRepository.firstResultSummaryTimestamp
        .map {
            var firstResultSummaryDate = 0L
            // Only an anonymised export parses the stored string; otherwise, or when the string is
            // empty, the lower bound stays 0, the epoch start. A string that does not match
            // CACHE_DATE_FORMAT makes parse throw ParseException, which surfaces as an error of
            // the Single.
            if (it.isNotEmpty() && anonymised) {
                val format = SimpleDateFormat(CACHE_DATE_FORMAT)
                val date = format.parse(it)
                firstResultSummaryDate = date?.time ?: 0L
            }
            firstResultSummaryDate
        }.map { minTimestamp ->
            buildList(minTimestamp)
        }

    private fun buildList(minTimestamp: Long): List<RecyclerItem> {
        val list = mutableListOf<RecyclerItem>()

        val dateNow = defaultDate()
        list.add(
            DateSelectionUi(
                title = R.string.start_date,
                type = DateSelectionType.TYPE_START,
                selectedDate = dateNow,
                formattedDate = dateNow.toFormattedString(),
                minDate = minTimestamp,
                maxDate = System.currentTimeMillis(),
            )
        )
        list.add(
            DateSelectionUi(
                title = R.string.end_date,
                type = DateSelectionType.TYPE_END,
                selectedDate = dateNow,
                formattedDate = dateNow.toFormattedString(),
                minDate = minTimestamp,
                maxDate = System.currentTimeMillis(),
            )
        )
        return list
    }

    @Suppress("MagicNumber")
    private fun defaultDate(): DateSelectionUi.Date {
        val calendar = Calendar.getInstance()

        // Calendar months count from 0, so March reads 2 and is stored as 3.
        return DateSelectionUi.Date(
            calendar[Calendar.DAY_OF_MONTH],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.YEAR]
        )
    }

    companion object {
        private const val CACHE_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
    }
}
