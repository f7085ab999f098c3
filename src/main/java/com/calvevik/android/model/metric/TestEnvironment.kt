/*
 * Holds the environment snapshots taken at the beginning and end of a test, plus arrays of deltas
 * keyed by integer; every field starts null.
 */
package com.calvevik.android.model.metric

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TestEnvironment(
    @Expose @SerializedName("beginning") var beginning: Environment? = null,
    @Expose @SerializedName("end") var end: Environment? = null,
    @Expose @SerializedName("deltas") var deltas: Map<Int, Array<EnvironmentDelta>>? = null,
) : Serializable
