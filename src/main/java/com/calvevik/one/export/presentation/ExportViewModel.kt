/*
 * Keeps the export screen's state in LiveData: a permission status handed in by the screen, two
 * result counts, the built archive and the downloaded file. Each fetch goes through load, which
 * reads every stored result on the IO dispatcher and filters by date only when both bounds are
 * given. Values are set after withContext returns, back on the caller's context. LiveData.value
 * must be set on the main thread, so the suspend functions must be called from a main-thread
 * coroutine.
 */
package com.calvevik.one.export.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.core.model.state.PermissionStatus
import com.calvevik.one.export.model.ExportFileFormat
import com.calvevik.one.export.model.interactor.DownloadFileInteractor
import com.calvevik.one.export.model.interactor.FileExportInteractor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Counts and exports the locally stored results: all of them, or those whose UTC date lies between
 * the two picked dates (both days included).
 */
class ExportViewModel(
    private val repository: ResultRepository,
    private val exportInteractor: FileExportInteractor,
    private val downloadFileInteractor: DownloadFileInteractor,
) : ViewModel() {

    private val _writeExternalPermissionStatus = MutableLiveData<PermissionStatus?>()
    val writeExternalPermissionStatus: LiveData<PermissionStatus?> = _writeExternalPermissionStatus

    private val _allResultCount = MutableLiveData<Int>()
    val allResultCount: LiveData<Int> = _allResultCount

    private val _rangeResultCount = MutableLiveData<Int>()
    val rangeResultCount: LiveData<Int> = _rangeResultCount

    private val _archive = MutableLiveData<File>()
    val archive: LiveData<File> = _archive

    private val _uri = MutableLiveData<File>()
    val uri: LiveData<File> = _uri

    fun checkWriteExternalPermission(status: PermissionStatus) {
        _writeExternalPermissionStatus.value = status
    }

    suspend fun fetchAllCount() {
        _allResultCount.value = load(null, null).size
    }

    suspend fun fetchRangeCount(start: DateTime?, end: DateTime?) {
        _rangeResultCount.value = load(start, end).size
    }

    suspend fun fetchExportableResults(
        format: ExportFileFormat,
        start: DateTime? = null,
        end: DateTime? = null,
    ) {
        // A null from the exporter leaves the previous archive in place and notifies no observer.
        exportInteractor.export(load(start, end), format)?.let { _archive.value = it }
    }

    suspend fun downloadArchive(file: File) {
        downloadFileInteractor.download(file)?.let { _uri.value = it }
    }

    private suspend fun load(start: DateTime?, end: DateTime?): List<ResultEntity> =
        withContext(Dispatchers.IO) {
            val all = repository.loadAllRequisite()
            // A missing bound means no filtering, so the null, null of fetchAllCount returns every
            // stored result.
            if (start == null || end == null) return@withContext all
            val from = start.withTimeAtStartOfDay()
            // Worked example: start on day 5 at 14:00 and end on day 7 at 09:00 give from = day 5
            // 00:00 and until = day 8 00:00, so a result at day 7 23:59 counts. The day boundaries
            // follow the zone of each passed DateTime.
            val until = end.withTimeAtStartOfDay().plusDays(1)
            all.filter { entity ->
                val date = entity.utcDatetime?.let { runCatching { DateTime.parse(it) }.getOrNull() }
                date != null && !date.isBefore(from) && date.isBefore(until)
            }
        }
}
