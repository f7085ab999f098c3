/*
 * Maps a test type to its row in this activity and scrolls to that row.
 */
package com.calvevik.one.executor.presentation

import com.calvevik.android.BROWSING
import com.calvevik.android.DOWNLOAD
import com.calvevik.android.LATENCY
import com.calvevik.android.STREAMING
import com.calvevik.android.TestType
import com.calvevik.android.UPLOAD

internal fun ExecutorActivity.scrollToTestTypeRow(type: TestType) {
    when (type) {
        BROWSING -> scrollToTestRow(webGetRow)
        STREAMING -> scrollToTestRow(youTubeRow)
        LATENCY -> scrollToTestRow(latencyRow)
        DOWNLOAD -> scrollToTestRow(downloadRow)
        // Types other than these five reach the else branch, which leaves the scroll position
        // unchanged.
        UPLOAD -> scrollToTestRow(uploadRow)
        else -> Unit
    }
}
