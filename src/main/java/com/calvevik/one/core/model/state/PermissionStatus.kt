/*
 * Declares five permission states as a plain enum with no data.
 */
package com.calvevik.one.core.model.state

enum class PermissionStatus {
    PERMISSION_GRANTED,
    PERMISSION_DENIED,
    CAN_ASK_PERMISSION,
    SHOULD_ASK_PERMISSION,
    SHOULD_ASK_BACKGROUND_PERMISSION
}
