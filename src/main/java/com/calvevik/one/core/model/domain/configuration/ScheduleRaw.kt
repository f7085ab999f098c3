/*
 * Groups a schedule's optional per-test settings, one nullable field per JSON key: latency,
 * download, upload, webget and youtube. Java serialization also requires each non-null settings
 * object to be Serializable.
 */
package com.calvevik.one.core.model.domain.configuration

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ScheduleRaw(
    @Expose
    @SerializedName("latency")
    val latencyConfiguration: LatencyConfigurationRaw?,
    @Expose
    @SerializedName("download")
    val downloadConfiguration: DownloadConfigurationRaw?,
    @Expose
    @SerializedName("upload")
    val uploadConfiguration: UploadConfigurationRaw?,
    @Expose
    @SerializedName("webget")
    val webGetConfiguration: WebGetConfigurationRaw?,
    @Expose
    @SerializedName("youtube")
    val youTubeConfiguration: YouTubeConfigurationRaw?,
) : Serializable
