/*
 * Supplies the fixed list of metric definitions for the test-definitions screen as a Single. Each
 * ExpandableUi pairs a title string resource with its definition text resource.
 */
package com.calvevik.one.settings.ui.testDefinitions.domain

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.testDefinitions.domain.model.ExpandableUi
import io.reactivex.Single

/**
 * Holds no state, so each invoke builds a new list with the same five rows and wraps it in a new
 * Single.
 */
class GetTestDefinitionsUseCase {

    /**
     * One collapsed row per measured metric, in the order the tests report them.
     */
    operator fun invoke(): Single<List<RecyclerItem>> = Single.just(
        listOf(
            ExpandableUi(R.string.download, R.string.definition_download),
            ExpandableUi(R.string.upload, R.string.definition_upload),
            ExpandableUi(R.string.definition_title_latency, R.string.definition_latency),
            ExpandableUi(R.string.definition_title_jitter, R.string.definition_jitter),
            ExpandableUi(R.string.definition_title_packet_loss, R.string.definition_packet_loss)
        )
    )
}
