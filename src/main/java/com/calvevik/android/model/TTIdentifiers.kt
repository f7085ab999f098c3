package com.calvevik.android.model

/**
 * The task names of the trigger-test actions, matched against Action.task.
 */
enum class TTIdentifiers(val task: String) {
    LATENCY("latency"),
    DOWNLOAD("download"),
    UPLOAD("upload"),
}
