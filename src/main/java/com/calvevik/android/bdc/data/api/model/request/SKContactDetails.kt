/*
 * Carries a contact's name, email and phone, each nullable, mapped by Gson to JSON keys of the
 * same names.
 */
package com.calvevik.android.bdc.data.api.model.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SKContactDetails(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("email") val email: String?,
    @Expose @SerializedName("phone") val phone: String?
)
