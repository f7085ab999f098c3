package com.calvevik.one.scheduled.presentation

import com.calvevik.one.core.scheduler.ScheduleFrequency

/**
 * If translation is requested but missing, the plain description is used.
 */
internal fun List<ScheduleFrequency>.toDropDownScheduleFrequency(useTranslation: Boolean): List<DropListScheduleFrequency> {
    return this.map { frequency ->
        val description =
            if (useTranslation) frequency.translation ?: frequency.description else frequency.description
        DropListScheduleFrequency(description, frequency.interval)
    }
}
