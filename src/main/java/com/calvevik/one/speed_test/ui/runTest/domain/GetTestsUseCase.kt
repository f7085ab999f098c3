/*
 * Supplies the fixed list of rows for the run-test screen: a download HTTP test, an upload HTTP
 * test, a latency test and a result info row, in that order. invoke wraps a newly built list in a
 * Single, so each call gets its own mutable list with the same starting values.
 */
package com.calvevik.one.speed_test.ui.runTest.domain

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.core.view.adapter.test.model.HttpTestType
import com.calvevik.one.core.view.adapter.test.model.HttpTestUi
import com.calvevik.one.core.view.adapter.test.model.LatencyTestUi
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi
import com.calvevik.one.speed_test.R
import logging.AppLogger
import io.reactivex.Single

class GetTestsUseCase {
    private fun buildList(): List<RecyclerItem> =
        mutableListOf<RecyclerItem>().apply {
            add(
                HttpTestUi(
                    type = HttpTestType.DOWNLOAD,
                    title = R.string.download,
                    resIcon = R.drawable.ic_down_arrow,
                    null,
                    false,
                    false
                )
            )
            add(
                HttpTestUi(
                    type = HttpTestType.UPLOAD,
                    title = R.string.upload,
                    resIcon = R.drawable.ic_up_arrow,
                    null,
                    false,
                    false
                )
            )
            add(LatencyTestUi(0, null, null, null, false, false))
            add(ResultInfoUi())
        }

    /**
     * buildList runs when invoke is called, not when the Single is subscribed, because Single.just
     * takes a value that is already built.
     */
    operator fun invoke(): Single<List<RecyclerItem>> =
        Single.just(buildList())
            .doOnError { AppLogger.logError(it) }
}
