package com.calvevik.one.settings.ui.settings.domain.model

/** Which end of the export range a date row sets. */
enum class DateSelectionType {
    TYPE_START,
    TYPE_END
}
