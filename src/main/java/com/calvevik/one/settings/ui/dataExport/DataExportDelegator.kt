/*
 * Passes data-export events through three relays: date-range list items, the export-complete event
 * and the share Intent. Each relay is exposed twice, as a Consumer for producers and as an
 * Observable for subscribers.
 */
package com.calvevik.one.settings.ui.dataExport

import android.content.Intent

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.settings.ui.dataExport.domain.model.DataExportCompleteEvent

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class DataExportDelegator : BaseDelegator() {

    /**
     * A PublishRelay keeps no value and never terminates, so subscribers see only items accepted
     * after they subscribe.
     */
    private val exportDateRangeRelay = PublishRelay.create<List<RecyclerItem>>()
    private val dataExportCompleteRelay = PublishRelay.create<DataExportCompleteEvent>()
    private val shareResultsRelay = PublishRelay.create<Intent>()

    fun exportDateRangeUpdated(): Consumer<List<RecyclerItem>> = exportDateRangeRelay
    fun exportDateRange(): Observable<List<RecyclerItem>> = exportDateRangeRelay

    fun dataExportCompleteUpdated(): Consumer<DataExportCompleteEvent> = dataExportCompleteRelay
    fun dataExportComplete(): Observable<DataExportCompleteEvent> = dataExportCompleteRelay

    fun shareResultsUpdated(): Consumer<Intent> = shareResultsRelay
    fun shareResults(): Observable<Intent> = shareResultsRelay
}
