/*
 * Inserts the given nullable contact fields through the repository and turns a successful insert
 * into a ContactSetEvent.
 */
package com.calvevik.one.settings.ui.dataSharing.domain

import com.calvevik.one.core.data.contact.ContactRepository
import com.calvevik.one.settings.ui.dataSharing.domain.model.ContactSetEvent
import io.reactivex.Single

class SetContactUseCase(
    private val contactRepository: ContactRepository
) {
    /**
     * The repository's result value is dropped, so only success or failure reaches the caller.
     */
    operator fun invoke(
        firstName: String?,
        lastName: String?,
        email: String?,
        phone: String?
    ): Single<ContactSetEvent> = contactRepository
        .insertContact(
            firstName,
            lastName,
            email,
            phone
        )
        .map { ContactSetEvent() }
}
