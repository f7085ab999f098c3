/*
 * Failure reasons passed to agent and runner onError callbacks and to status-check listeners.
 */
package com.calvevik.android.model

enum class ErrorCode {
    TT_UNREGISTERED,
    TT_UNRECOGNISED_UNIT,
    TT_NOT_READY,
    TT_ACCESS_DENIED,
    TT_AGENT_TIMED_OUT,
    TT_NOT_COMPATIBLE,
    TT_NO_AVAILABLE_TESTS,
    TT_UNREACHABLE,
    TT_UNKNOWN,
    TT_INTERNAL,
    TT_BUSY,
}
