/*
 * Sends one Firebase screen-view event per Screen: the name always, the class only when non-empty,
 * and each non-null extra parameter under its key, typed by its runtime class.
 */
package com.calvevik.one.core.util.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.calvevik.one.core.util.analytics.model.Screen

class AnalyticsHelperImpl constructor(private val firebaseAnalytics: FirebaseAnalytics) :
    AnalyticsHelper {

    override fun trackScreen(screen: Screen) {
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, screen.name)
            // Null and empty classes are both skipped, so no blank class is sent.
            if (!screen.screenClass.isNullOrEmpty()) {
                param(FirebaseAnalytics.Param.SCREEN_CLASS, screen.screenClass)
            }
            screen.parameters.orEmpty()
                .filterValues { it != null }
                .forEach {
                    // Int is widened to Long; any other type, such as Boolean, is sent as its
                    // text, e.g. true becomes "true".
                    when (it.value) {
                        is String -> param(it.key, it.value as String)
                        is Int -> param(it.key, (it.value as Int).toLong())
                        is Double -> param(it.key, it.value as Double)
                        is Long -> param(it.key, it.value as Long)
                        is Bundle -> param(it.key, it.value as Bundle)
                        else -> param(it.key, "${it.value}")
                    }
                }
        }
    }
}
