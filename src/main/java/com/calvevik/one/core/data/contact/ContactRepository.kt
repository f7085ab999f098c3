/*
 * Exposes the stored contact as Rx streams. Each call takes a fresh ContactDbService from the
 * provider, runs on the io scheduler and logs any error before passing it downstream.
 */
package com.calvevik.one.core.data.contact

import com.calvevik.one.core.data.contact.cache.ContactDbService
import com.calvevik.one.core.data.contact.cache.ContactEntity
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import logging.AppLogger
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Provider

class ContactRepository(
    private val contactDbService: Provider<ContactDbService>,
    private val schedulers: SchedulersProvider
) {

    /**
     * defaultIfEmpty makes the Maybe emit an all-null entity with id 0 instead of completing empty
     * when no row is stored.
     */
    fun getContact(): Maybe<ContactEntity> =
        contactDbService.get().select()
            .defaultIfEmpty(ContactEntity.empty())
            .subscribeOn(schedulers.io())
            .doOnError { AppLogger.e(it) }

    fun insertContact(firstName: String?, lastName: String?, email: String?, phone: String?): Single<Boolean> =
        contactDbService
            .get()
            .insert(
                contactEntity = ContactEntity.create(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    phone = phone
                )
            )
            .subscribeOn(schedulers.io())
            .doOnError { AppLogger.e(it) }
}
