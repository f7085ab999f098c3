/*
 * Stores at most one result per test family. set and get map each TestType constant to one of five
 * fields, so the plain and TT variants of download, upload and latency share one slot. When Gson
 * is built to require Expose, only uuid and the five result slots are written.
 */
package com.calvevik.android.model.metric

import com.calvevik.android.BROWSING
import com.calvevik.android.DOWNLOAD
import com.calvevik.android.LATENCY
import com.calvevik.android.STREAMING
import com.calvevik.android.TTDOWNLOAD
import com.calvevik.android.TTJITTER
import com.calvevik.android.TTUPLOAD
import com.calvevik.android.TestType
import com.calvevik.android.UPLOAD
import com.calvevik.android.model.metric.result.IResult
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One slot per test type; the JSON keys are the ones the submission mappers read back.
 */
class TestResultsImpl : TestResults {
    @Expose @SerializedName("uuid") override var uuid: String? = null
    /**
     * These fields have no Expose annotation, so a Gson that requires it leaves them out of the
     * JSON; they live only in memory.
     */
    override var testId: String? = null
    override var cached: Boolean = false
    override var submission: String? = null
    override var errorCode: Int? = null
    override var errorMessage: String? = null

    @Expose @SerializedName("download") var download: IResult? = null
    @Expose @SerializedName("upload") var upload: IResult? = null
    @Expose @SerializedName("latency") var latency: IResult? = null
    @Expose @SerializedName("browsing") var browsing: IResult? = null
    @Expose @SerializedName("youtube") var youtube: IResult? = null

    /**
     * A later set replaces whatever the shared slot held. For example, a TTJITTER result
     * overwrites a LATENCY result, and passing null clears the slot.
     */
    override fun set(type: TestType, result: IResult?) {
        when (type) {
            DOWNLOAD, TTDOWNLOAD -> download = result
            UPLOAD, TTUPLOAD -> upload = result
            LATENCY, TTJITTER -> latency = result
            BROWSING -> browsing = result
            STREAMING -> youtube = result
        }
    }

    /**
     * Mirrors set: get(TTDOWNLOAD) returns a result that was stored under DOWNLOAD, so the slot
     * does not record which variant filled it.
     */
    override fun get(type: TestType): IResult? = when (type) {
        DOWNLOAD, TTDOWNLOAD -> download
        UPLOAD, TTUPLOAD -> upload
        LATENCY, TTJITTER -> latency
        BROWSING -> browsing
        STREAMING -> youtube
    }
}
