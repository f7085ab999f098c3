/*
 * Writes a finished streaming result into the YouTube row, as its stream quality label or an
 * uppercase failed label, then stops the row's progress bar.
 */
package com.calvevik.one.executor.presentation

import com.calvevik.android.model.domain.YouTubeResult
import com.calvevik.android.model.metric.result.IResult
import com.calvevik.one.core.model.domain.StreamingQuality
import com.calvevik.one.executor.R
import java.util.Locale

internal fun ExecutorActivity.bindYouTubeRowResult(result: IResult?) {
    // The cast allows null, and a null result fails the check below, so it shows as failed.
    val youTube = result as YouTubeResult?
    if (youTube?.isSuccess() == true) {
        // A missing or unrecognised quality name leaves the row with empty text.
        val value = youTube.streamQuality?.let {
            StreamingQuality.byName(it)?.let { quality ->
                getString(quality.labelResId)
            }
        }
        youTubeRow?.bindValue(value.orEmpty())
    } else {
        youTubeRow?.bindValue(getString(R.string.failed).uppercase(Locale.getDefault()))
    }
    youTubeRow?.toggleProgressBar(false)
}
