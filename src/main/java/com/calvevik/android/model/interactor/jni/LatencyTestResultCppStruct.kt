package com.calvevik.android.model.interactor.jni

/**
 * Filled by the native performance (latency/jitter) test (no-arg constructor, then the public
 * fields) and handed to the progress and complete callbacks of JitterNativeInteractor.
 * Times are in microseconds.
 */
class LatencyTestResultCppStruct(
    @JvmField var progress: Double = 0.0,
    @JvmField var success: Boolean = false,
    @JvmField var hostname: String = "",
    @JvmField var packetSize: Int = 0,
    @JvmField var streamBitsPerSec: Int = 0,
    @JvmField var duration: Int = 0,
    @JvmField var packetsSent: Int = 0,
    @JvmField var packetsReceived: Int = 0,
    @JvmField var jitter: Int = 0,
    @JvmField var roundTripTime: Int = 0,
    @JvmField var meanOpinionScore: Double = 0.0,
)
