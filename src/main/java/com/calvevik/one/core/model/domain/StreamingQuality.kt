package com.calvevik.one.core.model.domain

import com.calvevik.one.core.R
import java.util.Locale

/**
 * The video quality a streaming test reached, as stored by name in its result.
 */
enum class StreamingQuality(val labelResId: Int) {
    SD(R.string.streaming_quality_sd),
    HD(R.string.streaming_quality_hd),
    FHD(R.string.streaming_quality_fhd),
    UHD(R.string.streaming_quality_uhd),
    ;

    companion object {
        /**
         * The constant a stored quality names, upper-cased with Locale.ROOT so the device language
         * plays no part; null when no constant matches.
         */
        fun byName(quality: String) = values().firstOrNull { it.name == quality.uppercase(Locale.ROOT) }
    }
}
