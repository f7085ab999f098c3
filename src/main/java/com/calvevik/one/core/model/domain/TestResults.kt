/*
 * Holds one test run's results as Gson maps them from JSON, with a nullable result for each test
 * kind plus an id and cache flag.
 */
package com.calvevik.one.core.model.domain

import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.android.model.domain.YouTubeResult

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys "youtube" and "www" differ from the property names, and upload and download share
 * HttpResult.
 */
data class TestResults(
    @SerializedName("testId") val testId: String?,
    @SerializedName("isCached") val isCached: Boolean?,
    @SerializedName("youtube") val youTubeResult: YouTubeResult?,
    @SerializedName("www") val browsingResult: WebBrowsingResult?,
    @SerializedName("upload") val uploadResult: HttpResult?,
    @SerializedName("download") val downloadResult: HttpResult?,
    @SerializedName("latency") val latencyResult: LatencyResult?
)
