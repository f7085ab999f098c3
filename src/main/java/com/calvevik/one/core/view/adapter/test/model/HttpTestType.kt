/*
 * Two row kinds, download and upload. HttpTestUi uses the value as its row identifier.
 */
package com.calvevik.one.core.view.adapter.test.model

enum class HttpTestType {
    DOWNLOAD,
    UPLOAD
}
