package com.calvevik.one.core.data.dataExport.api.model

/** The export service has no results for the request (HTTP 404). */
class DataExportNotFoundException : Exception()

/** The export request failed for any other reason. */
class DataExportFailedException : Exception()
