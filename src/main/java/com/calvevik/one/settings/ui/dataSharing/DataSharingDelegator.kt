/*
 * Exposes two relays, each as a write-side Consumer and a read-side Observable, for contact save
 * and load events.
 */
package com.calvevik.one.settings.ui.dataSharing

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.core.data.contact.cache.ContactEntity
import com.calvevik.one.settings.ui.dataSharing.domain.model.ContactSetEvent
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class DataSharingDelegator : BaseDelegator() {

    /**
     * Nothing is replayed here: only observers subscribed when an event is accepted receive it.
     */
    private val contactSetRelay = PublishRelay.create<ContactSetEvent>()
    /**
     * Replays the latest contact to each new subscriber.
     */
    private val contactRelay = BehaviorRelay.create<ContactEntity>()

    fun contactSetUpdated(): Consumer<ContactSetEvent> = contactSetRelay
    fun contactSet(): Observable<ContactSetEvent> = contactSetRelay

    fun contactUpdated(): Consumer<ContactEntity> = contactRelay
    fun contact(): Observable<ContactEntity> = contactRelay
}
