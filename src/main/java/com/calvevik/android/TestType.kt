package com.calvevik.android

import java.io.Serializable

/**
 * Supertype of the test-type objects below; each test is known by its object.
 */
sealed interface TestType : Serializable

data object DOWNLOAD : TestType
data object UPLOAD : TestType
data object LATENCY : TestType
data object BROWSING : TestType
data object STREAMING : TestType
data object TTDOWNLOAD : TestType
data object TTUPLOAD : TestType
data object TTJITTER : TestType
