/*
 * Passes data-limit update events from the view model to the screen through one relay.
 */
package com.calvevik.one.settings.ui.dataLimitOptions

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class DataLimitOptionsDelegator : BaseDelegator() {

    // Data limit options events
    private val dataLimitsUpdatedEventRelay = PublishRelay.create<DataLimitsUpdatedEvent>()

    /**
     * Both accessors expose the same PublishRelay, which keeps no value, so only current
     * subscribers see an accepted event.
     */
    fun dataLimitsSet(): Observable<DataLimitsUpdatedEvent> = dataLimitsUpdatedEventRelay
    fun dataLimitsUpdated(): Consumer<DataLimitsUpdatedEvent> = dataLimitsUpdatedEventRelay

}
