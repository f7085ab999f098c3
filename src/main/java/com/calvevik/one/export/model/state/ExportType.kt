package com.calvevik.one.export.model.state

/** Where the export archive goes: the public Downloads folder or an e-mail intent. */
enum class ExportType {
    FILE,
    EMAIL,
}
