/*
 * A server is needed when latency, download or upload is included.
 */
package com.calvevik.one.core.ext

import com.calvevik.one.core.model.domain.configuration.ExecutorConfiguration

fun ExecutorConfiguration.requireServer(): Boolean = includeLatency || includeDownload || includeUpload
