package com.calvevik.one.core.navigation.model

/**
 * The flow the contact screen was opened from; passed in a Bundle as a Serializable.
 */
enum class ContactFlow {
    SPEED_TEST,
    CHALLENGE,
    ONBOARDING,
    SETTINGS
}
