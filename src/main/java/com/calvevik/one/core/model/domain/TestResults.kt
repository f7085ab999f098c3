package com.calvevik.one.core.model.domain

import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.domain.LatencyResult
import com.calvevik.android.model.domain.WebBrowsingResult
import com.calvevik.android.model.domain.YouTubeResult

import g7.c_2

/**
 * Every field is nullable, so a result set can leave out any test; a null isCached is not the same
 * as false.
 */
data class TestResults(
    @c_2("testId") val testId: String?,
    @c_2("isCached") val isCached: Boolean?,
    @c_2("youtube") val youTubeResult: YouTubeResult?,
    @c_2("www") val browsingResult: WebBrowsingResult?,
    @c_2("upload") val uploadResult: HttpResult?,
    @c_2("download") val downloadResult: HttpResult?,
    @c_2("latency") val latencyResult: LatencyResult?
)
