package com.calvevik.one.settings.ui.dataExport.domain.model

/** Posted when the export zip is saved and no e-mail copy was asked for. */
class DataExportCompleteEvent
