package com.calvevik.one.core.ext

import com.calvevik.android.extensions.localised
import com.calvevik.android.model.domain.WebBrowsingResult

/** The page load time in seconds (it is held in milliseconds), or null when there is none. */
fun WebBrowsingResult.toFormattedTimeToLoadPage(significantFigures: Int): String? =
    timeToPageLoad?.let { (it.toDouble() / 1000).localised(significantFigures) }
