/*
 * Action with an id and a task, read from JSON.
 */
package com.calvevik.android.model.domain

import com.google.gson.annotations.SerializedName

data class Action(
    @SerializedName("id")
    val id: String?,
    @SerializedName("task")
    val task: String?,
)
