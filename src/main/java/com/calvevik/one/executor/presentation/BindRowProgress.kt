/*
 * Shows a running test's progress value in the row for its type: latency, download, upload or
 * streaming, with streaming on the YouTube row. Each row is nullable, so a row that is absent is
 * skipped.
 */
package com.calvevik.one.executor.presentation

import com.calvevik.android.DOWNLOAD
import com.calvevik.android.LATENCY
import com.calvevik.android.STREAMING
import com.calvevik.android.TestType
import com.calvevik.android.UPLOAD

internal fun ExecutorActivity.bindRowProgress(type: TestType, value: String?) {
    when (type) {
        LATENCY -> {
            latencyRow?.bindValue(value.toString())
        }
        DOWNLOAD -> {
            downloadRow?.bindValue(value.toString())
        }
        UPLOAD -> {
            uploadRow?.bindValue(value.toString())
        }
        STREAMING -> {
            youTubeRow?.bindValue(value.toString())
        }
        else -> {
            tag
        }
    }
}
