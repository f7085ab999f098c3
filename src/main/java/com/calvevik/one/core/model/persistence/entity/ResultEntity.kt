package com.calvevik.one.core.model.persistence.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One test run in "toolkit_results.db" (table `result`); each test's row is embedded under its own
 * column prefix and is null when that test did not run.
 */
@Entity(tableName = "result")
data class ResultEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Long? = null,
    @ColumnInfo(name = "local_datetime") var localDatetime: String? = null,
    @ColumnInfo(name = "utc_datetime") var utcDatetime: String? = null,
    @ColumnInfo(name = "connection_type") var connectionType: String? = null,
    @ColumnInfo(name = "connection_name") var connectionName: String,
    @ColumnInfo(name = "provider") var provider: String? = null,
    @ColumnInfo(name = "server") var server: String? = null,
    @ColumnInfo(name = "server_id") var serverId: String? = null,
    @ColumnInfo(name = "uuid") var uuid: String? = null,
    @ColumnInfo(name = "is_scheduled") var isScheduled: Boolean? = null,
    @ColumnInfo(name = "latitude") var latitude: Double? = null,
    @ColumnInfo(name = "longitude") var longitude: Double? = null,
    @Embedded(prefix = "latency_") var latencyResultEntity: LatencyResultEntity? = null,
    @Embedded(prefix = "download_") var downloadResultEntity: DownloadResultEntity? = null,
    @Embedded(prefix = "upload_") var uploadResultEntity: UploadResultEntity? = null,
    @Embedded(prefix = "webget_") var webGetResultEntity: WebGetResultEntity? = null,
    @Embedded(prefix = "youtube_") var youTubeResultEntity: YouTubeResultEntity? = null
)
