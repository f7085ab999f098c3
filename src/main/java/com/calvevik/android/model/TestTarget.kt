/*
 * Whether a test runs against internet servers or white-box targets.
 */
package com.calvevik.android.model

enum class TestTarget {
    INTERNET,
    WHITE_BOX,
}
