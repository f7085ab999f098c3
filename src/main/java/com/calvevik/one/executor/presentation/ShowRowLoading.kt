/*
 * Turns on the progress bar of the row that matches a starting test's type, before any value or
 * result is bound to that row.
 */
package com.calvevik.one.executor.presentation

import com.calvevik.android.BROWSING
import com.calvevik.android.DOWNLOAD
import com.calvevik.android.LATENCY
import com.calvevik.android.STREAMING
import com.calvevik.android.TestType
import com.calvevik.android.UPLOAD

internal fun ExecutorActivity.showRowLoading(type: TestType) {
    when (type) {
        // Browsing maps to the web row and streaming to the YouTube row, while any other type
        // changes nothing.
        BROWSING -> {
            webGetRow?.toggleProgressBar(true)
        }
        STREAMING -> {
            youTubeRow?.toggleProgressBar(true)
        }
        LATENCY -> {
            latencyRow?.toggleProgressBar(true)
        }
        DOWNLOAD -> {
            downloadRow?.toggleProgressBar(true)
        }
        UPLOAD -> {
            uploadRow?.toggleProgressBar(true)
        }
        else -> Unit
    }
}
