/*
 * Flags which of the five tests a run includes, and counts them through size.
 */
package com.calvevik.one.core.model.domain.configuration

import com.calvevik.one.core.ext.toInt

import java.io.Serializable

/**
 * Every flag is non-null, unlike the raw JSON classes, so size needs no null checks.
 */
data class ExecutorConfiguration(
    val includeLatency: Boolean,
    val includeDownload: Boolean,
    val includeUpload: Boolean,
    val includeYouTube: Boolean,
    val includeWebGet: Boolean
) : Serializable {
    // Number of included tests
    val size get() = includeLatency.toInt() + includeDownload.toInt() +
        includeUpload.toInt() + includeYouTube.toInt() + includeWebGet.toInt()
}
