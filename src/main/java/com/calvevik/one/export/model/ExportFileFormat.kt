package com.calvevik.one.export.model

/**
 * What the export archive holds; BOTH is the records as one JSON file together with the same
 * records as CSV.
 */
enum class ExportFileFormat {
    BOTH,
}
