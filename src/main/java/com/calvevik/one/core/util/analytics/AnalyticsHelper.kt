/*
 * Contract with one method that takes a Screen to track.
 */
package com.calvevik.one.core.util.analytics

import com.calvevik.one.core.util.analytics.model.Screen

interface AnalyticsHelper {
    fun trackScreen(screen: Screen)
}
