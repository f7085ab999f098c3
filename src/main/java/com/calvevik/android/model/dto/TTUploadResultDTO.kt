/*
 * Upload test JSON: a unit id plus the same HTTP figures the download report uses.
 */
package com.calvevik.android.model.dto

import com.google.gson.annotations.SerializedName

data class TTUploadResultDTO(
    @SerializedName("data") val data: TTUploadData?,
)

data class TTUploadData(
    @SerializedName("unit_id") val unitId: Int?,
    @SerializedName("upload") val uploadTestData: TTHttpTestData?,
)
