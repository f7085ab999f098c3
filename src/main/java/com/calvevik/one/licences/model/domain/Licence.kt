/*
 * One licence entry that Gson reads from the licence JSON asset, using the keys name, url and
 * license.
 */
package com.calvevik.one.licences.model.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Licence(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("url") val url: String,
    @Expose @SerializedName("license") val license: String
)
