package com.calvevik.android.model.interactor.jni

/**
 * Filled by the native HTTP test (no-arg constructor, then the public fields) and handed to the
 * progress and complete callbacks of HttpNativeInteractor.
 */
class HttpTestResultCppStruct(
    @JvmField var progress: Double = 0.0,
    @JvmField var throughput: Double = 0.0,
    @JvmField var success: Boolean = false,
    @JvmField var hostname: String = "",
    @JvmField var threadCount: Int = 0,
    @JvmField var duration: Long = 0,
    @JvmField var warmupDuration: Long = 0,
    @JvmField var warmupBytes: Long = 0,
    @JvmField var testBytes: Long = 0,
) {
    override fun toString(): String =
        "HttpTestResultCppStruct(progress=$progress, throughput=$throughput, success=$success, " +
            "hostname=$hostname, threadCount=$threadCount, duration=$duration, " +
            "warmupDuration=$warmupDuration, warmupBytes=$warmupBytes, testBytes=$testBytes)"
}
