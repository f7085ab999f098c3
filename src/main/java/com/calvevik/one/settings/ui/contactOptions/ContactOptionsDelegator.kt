/*
 * Hands contact option lists from a producer to subscribers through one PublishRelay. A producer
 * pushes a list into the consumer, and observers of contactOptions receive only lists pushed after
 * they subscribe.
 */
package com.calvevik.one.settings.ui.contactOptions

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.base.RecyclerItem

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class ContactOptionsDelegator : BaseDelegator() {
    private val contactOptionsRelay: PublishRelay<List<RecyclerItem>> = PublishRelay.create()

    fun contactOptions(): Observable<List<RecyclerItem>> = contactOptionsRelay
    fun contactOptionsUpdated(): Consumer<List<RecyclerItem>> = contactOptionsRelay
}
