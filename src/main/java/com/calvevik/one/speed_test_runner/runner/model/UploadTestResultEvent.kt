/*
 * Upload test update with the same shape as the download event.
 */
package com.calvevik.one.speed_test_runner.runner.model

data class UploadTestResultEvent(
    val value: String? = null,
    val loading: Boolean = false,
    val error: Boolean = false
) : BaseTestResultEvent()
