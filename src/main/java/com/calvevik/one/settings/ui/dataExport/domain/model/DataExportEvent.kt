/*
 * Success result of RunDataExportUseCase, holding the exported file.
 */
package com.calvevik.one.settings.ui.dataExport.domain.model

import java.io.File

data class DataExportEvent(
    val file: File
)
