/*
 * Turns the repository's contact lookup into a Single, so callers receive the stored contact or an
 * error.
 */
package com.calvevik.one.settings.ui.dataSharing.domain

import com.calvevik.one.core.data.contact.ContactRepository
import com.calvevik.one.core.data.contact.cache.ContactEntity
import io.reactivex.Single

/**
 * Its only state is the repository passed in, so one instance can be reused for repeated calls.
 */
class GetContactUseCase(
    private val contactRepository: ContactRepository
) {
    /**
     * Fails with NoSuchElementException while no contact is stored.
     */
    operator fun invoke(): Single<ContactEntity> = contactRepository
        .getContact()
        .toSingle()
}
