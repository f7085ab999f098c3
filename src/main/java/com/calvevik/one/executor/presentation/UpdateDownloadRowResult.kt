/*
 * Shows a finished download measurement in the download row. A success appears as throughput in
 * the Mbps unit string, and anything else as the uppercased failed text. The row's progress bar is
 * hidden in both cases.
 */
package com.calvevik.one.executor.presentation

import com.calvevik.android.model.domain.HttpResult
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.one.core.ext.toFormattedThroughput
import com.calvevik.one.executor.R
import java.util.Locale

internal fun ExecutorActivity.updateDownloadRowResult(result: IResult) {
    // The cast throws ClassCastException if any other result type is passed in.
    val downloadResult = result as HttpResult
    if (downloadResult.isSuccess()) {
        downloadRow?.bindValue(
            getString(
                R.string.mbps_value_unit,
                downloadResult.throughput.toFormattedThroughput(3).toString()
            )
        )
    } else {
        downloadRow?.bindValue(getString(R.string.failed).uppercase(Locale.getDefault()))
    }
    downloadRow?.toggleProgressBar(false)
}
