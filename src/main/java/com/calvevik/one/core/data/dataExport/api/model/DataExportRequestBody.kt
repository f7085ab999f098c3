/*
 * Export request sent as JSON by Gson, carrying the device IDs to include and a date range given
 * as strings.
 */
package com.calvevik.one.core.data.dataExport.api.model

import com.google.gson.annotations.SerializedName

data class DataExportRequestBody (

    @SerializedName("deviceIds")
    val deviceIds : List<String>,
    @SerializedName("dateFrom")
    val dateFrom : String,
    @SerializedName("dateTo")
    val dateTo : String
)
