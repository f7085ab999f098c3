package com.calvevik.one.core.model.repository

import com.calvevik.android.DOWNLOAD
import com.calvevik.android.LATENCY
import com.calvevik.android.UPLOAD
import com.calvevik.android.BROWSING
import com.calvevik.android.STREAMING
import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.android.model.domain.YouTubeResult
import com.calvevik.android.model.metric.TestResults
import com.calvevik.datetime.IDateTimeHelper
import com.calvevik.one.core.model.domain.Aspect
import com.calvevik.one.core.model.domain.Period
import com.calvevik.one.core.model.persistence.ResultDatabase
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.persistence.ext.toDownloadEntity
import com.calvevik.one.core.model.persistence.ext.toLatencyEntity
import com.calvevik.one.core.model.persistence.ext.toUploadEntity
import com.calvevik.one.core.model.persistence.ext.toWebGetEntity
import com.calvevik.one.core.model.persistence.ext.toYouTubeEntity
import com.calvevik.one.core.model.state.ConnectionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

/**
 * The old screens' access to "toolkit_results.db". Every call blocks, so callers run it off the
 * main thread; the suspending one runs on the IO dispatcher by itself.
 */
class ResultRepository(private val database: ResultDatabase) {

    private val dao get() = database.resultDao()

    /** Stores one finished test run and returns it with the id it was given. */
    fun insertResult(
        type: ConnectionType,
        networkTag: String,
        serviceProviderName: String?,
        isScheduledTest: Boolean,
        serverSelection: String,
        result: TestResults,
        latitude: Double?,
        longitude: Double?,
    ): ResultEntity {
        val dateTime = IDateTimeHelper.instance()
        val entity = ResultEntity(
            localDatetime = dateTime.localDateTime(),
            utcDatetime = dateTime.utcDateTime(),
            connectionType = type.name,
            connectionName = networkTag,
            provider = serviceProviderName,
            server = serverSelection,
            serverId = result.testId,
            uuid = result.uuid,
            isScheduled = isScheduledTest,
            latitude = latitude,
            longitude = longitude,
            latencyResultEntity = (result.get(LATENCY) as? LatencyResult)?.toLatencyEntity(),
            downloadResultEntity = (result.get(DOWNLOAD) as? HttpResult)?.toDownloadEntity(),
            uploadResultEntity = (result.get(UPLOAD) as? HttpResult)?.toUploadEntity(),
            webGetResultEntity = (result.get(BROWSING) as? WebBrowsingResult)?.toWebGetEntity(),
            youTubeResultEntity = (result.get(STREAMING) as? YouTubeResult)?.toYouTubeEntity(),
        )
        entity.id = dao.insert(entity)
        return entity
    }

    /** A result submitted later from the cache takes the test id the server gave it. */
    fun updateFlushedEntity(testId: String, uuid: String?) {
        dao.updateServerId(testId, uuid)
    }

    fun loadResultById(id: Long): ResultEntity? = dao.selectById(id)

    fun loadLastScheduledResult(): ResultEntity? = dao.selectLastScheduled()

    suspend fun loadLastScheduledResultRequisite(): ResultEntity? = withContext(Dispatchers.IO) { dao.selectLastScheduled() }

    fun loadAllResults(): MutableList<ResultEntity> = dao.selectAll().toMutableList()

    fun loadAllRequisite(): List<ResultEntity> = dao.selectAll()

    fun loadAllRequisiteByAspect(aspect: Aspect): List<ResultEntity> =
        if (aspect == Aspect.ALL) dao.selectAll() else dao.selectByConnectionType(aspect.name)

    fun loadResultsByPeriod(period: Period?): List<ResultEntity>? = dao.selectSince(since(period))

    /** The aspect is WIFI, MOBILE or the name of one connection. */
    fun loadResultsByPeriodAndAspect(period: Period?, aspect: String?): List<ResultEntity>? =
        dao.selectSinceByAspect(since(period), aspect)

    /** The start of the period, in the form the rows keep their UTC time; no period reaches back to the first row. */
    private fun since(period: Period?): String {
        val now = DateTime.now(DateTimeZone.UTC)
        val start = when (period) {
            Period.DAY -> now.minusDays(1)
            Period.WEEK -> now.minusWeeks(1)
            Period.MONTH -> now.minusMonths(1)
            Period.YEAR -> now.minusYears(1)
            null -> return ""
        }
        return ISODateTimeFormat.dateTimeNoMillis().print(start)
    }
}
