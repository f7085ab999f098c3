/*
 * Carries the nullable application version string, written under the meta_data key.
 */
package com.calvevik.android.model.metric.environment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MetaData(
    @Expose @SerializedName("application_version") val applicationVersion: String?,
)
