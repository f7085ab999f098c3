/*
 * Carries version-information item lists from the view model to the fragment through one publish
 * relay, exposed read-only as an Observable for subscribers and as a Consumer for the producer.
 */
package com.calvevik.one.settings.ui.versionInformation

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class VersionInformationDelegator : BaseDelegator() {

    private val versionInformationRelay: PublishRelay<List<RecyclerItem>> = PublishRelay.create()

    fun versionInformation(): Observable<List<RecyclerItem>> =
        versionInformationRelay

    fun versionInformationUpdated(): Consumer<List<RecyclerItem>> =
        versionInformationRelay
}
