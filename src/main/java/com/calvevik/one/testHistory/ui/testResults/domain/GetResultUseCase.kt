/*
 * Turns one stored test, looked up by summary id, into the ordered rows of a test result screen.
 * invoke asks the repository for the summary and result, then maps the single emission through
 * parseDetails. parseDetails adds rows in a fixed order: download, upload, latency, test info, a
 * details title, then metadata rows. Failed or missing values become localized "failed" or
 * "unavailable" strings. A test conditions row is added only for one submission category.
 */
package com.calvevik.one.testHistory.ui.testResults.domain

import android.content.Context

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.data.result.TestResultRepository
import com.calvevik.one.core.data.result.cache.summary.SummaryAndResult
import com.calvevik.one.core.util.dateTime.DateTimeHelper
import com.calvevik.one.core.view.adapter.test.model.HttpTestType
import com.calvevik.one.core.view.adapter.test.model.HttpTestUi
import com.calvevik.one.core.view.adapter.test.model.LatencyTestUi
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi
import com.calvevik.one.core.view.adapter.test.model.ResultMetaDataUi
import com.calvevik.one.core.view.adapter.test.model.ResultTitleUi
import com.calvevik.one.testHistory.R

import io.reactivex.Single

class GetResultUseCase(
    private val context: Context,
    private val resultRepository: TestResultRepository,
    private val dateTimeHelper: DateTimeHelper,
) {

    /**
     * Repository errors reach the subscriber unchanged, because the mapping runs only on a
     * successful emission.
     */
    operator fun invoke(summaryId: String): Single<List<RecyclerItem>> {
        return resultRepository.getResultDetails(summaryId).map { parseDetails(it) }
    }

    /**
     * The order of the add calls is the order the rows are shown in, so moving a call moves that
     * row on screen.
     */
    private fun parseDetails(details: SummaryAndResult): List<RecyclerItem> {
        val list = mutableListOf<RecyclerItem>()
        val intendedSubmissionCategory = details.summary.intendedSubmissionCategory

        // The download figure is shown only when downloadSuccessful is exactly true; both false
        // and null show the failed string.
        list.add(
            HttpTestUi(
                HttpTestType.DOWNLOAD,
                R.string.download,
                R.drawable.ic_down_arrow,
                if (details.result.downloadSuccessful == true) details.result.download else context.getString(R.string.failed_test),
                false,
                false
            )
        )
        list.add(
            HttpTestUi(
                HttpTestType.UPLOAD,
                R.string.upload,
                R.drawable.ic_up_arrow,
                if (details.result.uploadSuccessful == true) details.result.upload else context.getString(R.string.failed_test),
                false,
                false
            )
        )
        // One latencySuccessful flag decides all three figures, so latency, packet loss and jitter
        // always show as failed together.
        list.add(
            LatencyTestUi(
                0,
                if (details.result.latencySuccessful == true) details.result.latency else context.getString(R.string.failed_test),
                if (details.result.latencySuccessful == true) details.result.packetLoss else context.getString(R.string.failed_test),
                if (details.result.latencySuccessful == true) details.result.jitter else context.getString(R.string.failed_test),
                false,
                false,
            )
        )

        list.add(
            ResultInfoUi(
                testId = if (details.summary.testId != null) details.summary.testId else context.getString(R.string.unavailable),
                connectionType = if (details.result.connectionType != null) details.result.connectionType else context.getString(R.string.unavailable)
            )
        )
        list.add(
            ResultTitleUi(
                R.string.test_details
            )
        )
        // Both coordinates are needed; for example latitude 59.9 and longitude 10.7 give "59.9,
        // 10.7", while either one null gives unavailable.
        list.add(
            ResultMetaDataUi(
                R.string.coordinates,
                if (details.result.latitude != null && details.result.longitude != null) {
                    "${details.result.latitude}, ${details.result.longitude}"
                } else
                    context.getString(R.string.unavailable)
            )
        )
        list.add(
            ResultMetaDataUi(
                R.string.test_server_title,
                if (details.result.serverName != null) details.result.serverName else context.getString(R.string.unavailable)
            )
        )

        // The category is compared with the tag string of CONSUMER_CHALLENGE, so every other
        // category leaves out the conditions row.
        if (intendedSubmissionCategory == SKSubmissionCategory.CONSUMER_CHALLENGE.tag) {
            list.add(
                ResultMetaDataUi(
                    R.string.test_conditions_title,
                    if (details.result.inVehicle != null && details.summary.intendedSubmissionCategory != SKSubmissionCategory.CONSUMER_CROWDSOURCED.tag)
                        if (details.result.inVehicle == true) {
                            // A true inVehicle shows the in-vehicle label; false shows outdoor
                            // pedestrian, and null shows unavailable.
                            context.getString(R.string.in_vehicle_mobile)
                        } else {
                            context.getString(R.string.outdoor_pedestrian)
                        }
                    else
                        context.getString(R.string.unavailable)
                ))
        }
        list.add(
            ResultMetaDataUi(
                R.string.tested_by,
                if (details.result.testerName != null) details.result.testerName else context.getString(R.string.unavailable)
            )
        )
        // A non-null timestamp is formatted with the date-time pattern for the current locale; a
        // null one shows unavailable.
        list.add(
            ResultMetaDataUi(
                R.string.date_title,
                if (details.summary.timestamp != null) dateTimeHelper.parseDateStringWithOffset(
                    details.summary.timestamp!!,
                    dateTimeHelper.getDateTimeFormatByLocale()
                ) else context.getString(R.string.unavailable)
            )
        )
        return list
    }

}
