/*
 * Enum of three constants with no data or behaviour of their own.
 */
package com.calvevik.one.core.navigation.model

enum class Module {
    SPEED_TEST,
    CHALLENGE,
    PRIVACY_POLICY
}
