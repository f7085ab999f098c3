package com.calvevik.one.core.model.domain

import com.calvevik.one.core.R

/**
 * The video quality a streaming test reached, as stored by name in its result.
 */
enum class StreamingQuality(val labelResId: Int) {
    SD(R.string.streaming_quality_sd),
    HD(R.string.streaming_quality_hd),
    FHD(R.string.streaming_quality_fhd),
    UHD(R.string.streaming_quality_uhd),
}
