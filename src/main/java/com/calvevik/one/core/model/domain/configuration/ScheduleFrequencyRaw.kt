/*
 * Serializable holder for one frequency option, where any of its fields may be null.
 */
package com.calvevik.one.core.model.domain.configuration

import java.io.Serializable

data class ScheduleFrequencyRaw(
    val description: String?,
    val translation: String?,
    val interval: Long?,
) : Serializable
