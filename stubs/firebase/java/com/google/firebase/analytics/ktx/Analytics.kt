// Stand-in for com.google.firebase:firebase-analytics-ktx: the logEvent(name) { param(...) }
// builder, which collects the parameters and hands them to the local FirebaseAnalytics stand-in.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics

inline fun FirebaseAnalytics.logEvent(name: String, block: ParametersBuilder.() -> Unit) {
    val builder = ParametersBuilder()
    builder.block()
    logEvent(name, builder.bundle)
}
