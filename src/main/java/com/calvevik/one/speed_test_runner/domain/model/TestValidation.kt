/*
 * One success value and three distinct failure values that a validation can return.
 */
package com.calvevik.one.speed_test_runner.domain.model

enum class TestValidation {
    SUCCESS,
    FAILED_WIFI_ENABLED,
    FAILED_MOBILE_DATA_DISABLED,
    FAILED_AIRPLANE_MODE_ENABLED
}
