/*
 * Distinguishes status messages from test messages.
 */
package com.calvevik.android.model

enum class MessageType {
    STATUS,
    TEST,
}
