/*
 * Maps download and upload result events onto the matching HTTP test item in the current list. It
 * copies the item with the event's value, loading and error state, so any other fields stay
 * unchanged.
 */
package com.calvevik.one.speed_test_runner.domain.mapper

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.view.adapter.test.model.HttpTestType
import com.calvevik.one.core.view.adapter.test.model.HttpTestUi
import com.calvevik.one.speed_test_runner.runner.model.DownloadTestResultEvent
import com.calvevik.one.speed_test_runner.runner.model.UploadTestResultEvent

fun DownloadTestResultEvent.toUiModel(allTests: List<RecyclerItem>?): HttpTestUi? {
    // The first HttpTestUi of type DOWNLOAD is used; a null list or no match gives a null result.
    val test = allTests?.filterIsInstance<HttpTestUi>()?.firstOrNull { it.type == HttpTestType.DOWNLOAD }
    val loading = loading
    val error = error
    return test?.copy(
        value = value,
        loading = loading,
        error = error
    )
}

fun UploadTestResultEvent.toUiModel(allTests: List<RecyclerItem>?): HttpTestUi? {
    val test =
        allTests?.filterIsInstance<HttpTestUi>()?.firstOrNull { it.type == HttpTestType.UPLOAD }
    val loading = loading
    val error = error
    return test?.copy(
        value = value,
        loading = loading,
        error = error
    )
}
