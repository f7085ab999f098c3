/*
 * Schema versions, each with its integer value.
 */
package com.calvevik.android.model

enum class SKSchemaVersion(val value: Int) {
    V1(1),
    V2(2),
}
