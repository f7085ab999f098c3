package com.calvevik.android.model

/**
 * Built by the native browsing library (no-arg constructor, then the public fields) and handed to
 * BrowsingNativeInteractor.onComplete / onError. Times are in milliseconds.
 */
class BrowsingResult(
    @JvmField var localDateTime: String? = null,
    @JvmField var utcDateTime: String? = null,
    @JvmField var target: String? = null,
    @JvmField var success: Int = 0,
    @JvmField var failure: Int = 0,
    @JvmField var duration: Long = 0,
    @JvmField var timeToConnect: Long = 0,
    @JvmField var timeToFirstByte: Long = 0,
    @JvmField var timeToPageLoad: Long = 0,
    @JvmField var bytesTransferred: Long = 0,
) {
    override fun toString(): String =
        "BrowsingResult(target=$target, success=$success, failure=$failure, duration=$duration, " +
            "timeToConnect=$timeToConnect, timeToFirstByte=$timeToFirstByte, " +
            "timeToPageLoad=$timeToPageLoad, bytesTransferred=$bytesTransferred)"
}
