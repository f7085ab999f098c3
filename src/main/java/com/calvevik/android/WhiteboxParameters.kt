package com.calvevik.android

/**
 * Host, per-test duration and per-test thread count of the white-box (trigger) tests.
 */
object WhiteboxParameters {
    var host: String = ""
    var duration: MutableMap<TestType, Int> = mutableMapOf()
    var threads: MutableMap<TestType, Int> = mutableMapOf()
}
