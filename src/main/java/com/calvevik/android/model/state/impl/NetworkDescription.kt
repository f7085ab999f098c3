/*
 * Pairs a cellular technology name with a subtype name, either possibly null.
 */
package com.calvevik.android.model.state.impl

data class NetworkDescription
    (
    val cellularTechnology: String?,
    val subTypeName: String?
)
