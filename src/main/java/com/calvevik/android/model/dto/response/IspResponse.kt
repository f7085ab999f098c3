/*
 * Wraps the ISP payload that Gson reads from the response's "data" JSON key.
 */
package com.calvevik.android.model.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.calvevik.android.model.IspData

class IspResponse(
    @SerializedName("data")
    @Expose
    val data: IspData
)
