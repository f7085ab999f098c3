/*
 * Groups the download, upload and latency results of one submission, and any of them may be null.
 */
package com.calvevik.android.bdc.data.api.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BDCTest(
    @Expose @SerializedName("download") val download: BDCHttpResult?,
    @Expose @SerializedName("upload") val upload: BDCHttpResult?,
    @Expose @SerializedName("latency") val latency: BDCLatencyResult?,
)
