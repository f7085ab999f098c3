/*
 * Gson model holding the ISP name read from isp_name.
 */
package com.calvevik.android.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class IspData(
    @SerializedName("isp_name") @Expose val ispName: String?
)
