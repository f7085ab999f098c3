/*
 * Holds the agent identifier that Gson reads from the JSON key "agentId"; it may be null.
 */
package com.calvevik.android.model.dto.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RegisterDeviceResponse(@SerializedName("agentId") @Expose val agentID: String?)
