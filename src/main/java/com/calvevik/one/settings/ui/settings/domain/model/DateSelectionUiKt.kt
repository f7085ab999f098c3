@file:JvmName("DateSelectionUiKt")

package com.calvevik.one.settings.ui.settings.domain.model

import org.joda.time.LocalDateTime

/** The date as shown in a date row, e.g. 07/03/2026 (day/month/year). */
fun DateSelectionUi.Date.toFormattedString(): String =
    String.format("%02d/%02d/%04d", day, month, year)

/**
 * The date at the current time of day (month is 1-based), so a range ending today reaches up to
 * now.
 */
fun DateSelectionUi.Date.toLocalDateTime(): LocalDateTime =
    LocalDateTime.now().withDate(year, month, day)
