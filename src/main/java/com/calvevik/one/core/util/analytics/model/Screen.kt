/*
 * Value holding a screen name, optional class and optional extra parameters.
 */
package com.calvevik.one.core.util.analytics.model

data class Screen(
    val name: String,
    val screenClass: String?,
    val parameters: Map<String, Any?>? = null,
)
