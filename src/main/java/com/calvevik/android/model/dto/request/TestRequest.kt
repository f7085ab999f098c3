/*
 * Test message body: an action string with the test data it refers to.
 */
package com.calvevik.android.model.dto.request

import com.calvevik.android.model.domain.TestData
import com.google.gson.annotations.SerializedName

data class TestRequest(
    @SerializedName("action") val action: String,
    @SerializedName("data") val data: TestData,
)
