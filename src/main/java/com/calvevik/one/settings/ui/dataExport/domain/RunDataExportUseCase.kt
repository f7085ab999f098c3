/*
 * Requests a data export for a date range and wraps the returned file in an event. It first builds
 * from and until strings, either from the picked dates or from the epoch start to the end of
 * today. It then gets device ids for that window, from the result repository when anonymised or
 * from the local store otherwise, and asks the export repository for the file. Errors are logged
 * and passed on.
 */
package com.calvevik.one.settings.ui.dataExport.domain

import com.calvevik.android.model.state.ILocalStore
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.data.dataExport.DataExportRepository
import com.calvevik.one.core.data.dataExport.api.model.DataExportFailedException
import com.calvevik.one.core.data.dataExport.api.model.DataExportNotFoundException
import com.calvevik.one.core.data.result.TestResultRepository
import com.calvevik.one.core.util.dateTime.DateTimeHelper
import com.calvevik.one.settings.ui.dataExport.domain.model.DataExportEvent
import com.calvevik.one.settings.ui.settings.domain.model.DateSelectionType
import com.calvevik.one.settings.ui.settings.domain.model.DateSelectionUi
import com.calvevik.one.settings.ui.settings.domain.model.toLocalDateTime

import timber.log.Timber

import io.reactivex.Single

class RunDataExportUseCase(
    private val resultRepository: TestResultRepository,
    private val dataExportRepository: DataExportRepository,
    private val anonymise: Boolean,
    private val localStore: ILocalStore,
    private val dateTimeHelper: DateTimeHelper,
) {
    @Suppress("ThrowsCount")
    operator fun invoke(
        useRange: Boolean,
        dateRangeItems: List<RecyclerItem>?
    ): Single<DataExportEvent> {
        // With a range, the picked start date is shifted back one day, so a start of the 10th
        // requests from the 9th, while the end date is used as picked. A null list or a missing
        // item of that type makes the !! throw NullPointerException.
        val from = if (useRange)
            dateTimeHelper.parseDateString(getRangeByType(DateSelectionType.TYPE_START, dateRangeItems)!!, format)
        else
            dateTimeHelper.parseUTCEpochDate(0L, format)
        val until = if (useRange)
            dateTimeHelper.parseDateString(getRangeByType(DateSelectionType.TYPE_END, dateRangeItems)!!, format)
        else
            dateTimeHelper.getEndOfDay(format)
        // No device ids means there is nothing to export, so the Single fails with
        // DataExportNotFoundException.
        return getDeviceIds(from, until).flatMap { deviceIds ->
            if (deviceIds.isEmpty()) throw DataExportNotFoundException()

            dataExportRepository.getDataExport(
                deviceIds,
                from,
                until,
            )
        }.doOnError {
            Timber.e(it)
        }.map { dataExportFile ->
            DataExportEvent(
                file = dataExportFile
            )
        }
    }

    private fun getDeviceIds(
        from: String,
        until: String,
    ) = if (anonymise) {
        resultRepository.getDeviceIds(from, until)
    } else {
        // A null identifier throws while invoke runs, before any Single exists.
        Single.just(
            listOf(localStore.uniqueIdentifier() ?: throw DataExportFailedException())
        )
    }

    // The start date is moved one day back
    private fun getRangeByType(
        dateSelectionType: DateSelectionType,
        dateRangeItems: List<RecyclerItem>?,
    ) = dateRangeItems?.filterIsInstance<DateSelectionUi>()
        ?.find { it.type == dateSelectionType }?.selectedDate?.toLocalDateTime()
        ?.minusDays(if (dateSelectionType == DateSelectionType.TYPE_START) 1 else 0)
        ?.toString(format)

    companion object {
        private const val format = "yyyy'-'MM'-'dd'T'HH':'mm':'ssZZZZZ"
    }
}
