/*
 * Groups download, upload and latency results; each is null when its JSON key is absent.
 */
package com.calvevik.android.bdc.data.api.model.mapper.model

import com.google.gson.annotations.SerializedName

data class TempTests(
    @SerializedName("download")
    val download: TempHttpResult?,
    @SerializedName("upload")
    val upload: TempHttpResult?,
    @SerializedName("latency")
    val latency: TempLatencyResult?
)
