/*
 * A Serializable Gson model that holds a telephony display's network type and override type as
 * nullable strings, with JSON names set by SerializedName.
 */
package com.calvevik.android.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Model of TelephonyDisplayInfo
 */
data class TelephonyDisplayNetworkType(
    @Expose
    @SerializedName("network_type")
    var networkType: String?,
    @Expose
    @SerializedName("override_network_type")
    var overrideNetworkType: String?
) : Serializable {
    /**
     * Through data class equality, NONE equals any instance whose two fields are both null.
     */
    companion object {
        /** No display information. */
        val NONE = TelephonyDisplayNetworkType(null, null)
    }
}
