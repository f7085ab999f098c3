/*
 * Saves and loads contact details through use cases on the IO scheduler, with a progress loader
 * applied. Results go to the delegator's relays and failures become error messages. The view model
 * also records when the contact step was skipped. Each subscription is added to disposables. When
 * a contact is loaded, a missing contact is not treated as an error.
 */
package com.calvevik.one.settings.ui.dataSharing

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore
import com.calvevik.one.core.navigation.model.ContactFlow
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.dataSharing.domain.GetContactUseCase
import com.calvevik.one.settings.ui.dataSharing.domain.SetContactUseCase
import io.reactivex.rxkotlin.plusAssign

class DataSharingViewModel(
    val delegator: DataSharingDelegator,
    private val schedulersProvider: SchedulersProvider,
    private val setContact: SetContactUseCase,
    private val getContact: GetContactUseCase,
    private val speedTestStateStore: SpeedTestStateStore
) : BaseViewModel() {

    /**
     * Returns false only for onboarding. A null flow, or any flow not listed here, throws; for
     * example, isBackRequired(null) fails with a message naming null.
     */
    fun isBackRequired(
        contactFlow: ContactFlow?
    ): Boolean = when(contactFlow) {
        ContactFlow.ONBOARDING -> false
        ContactFlow.SETTINGS -> true
        ContactFlow.SPEED_TEST -> true
        ContactFlow.CHALLENGE -> true
        else -> throw RuntimeException("Cannot map $contactFlow back state")
    }

    fun storeDetails(
        firstName: String?,
        lastName: String?,
        email: String?,
        phone: String?
    ) {
        // On success the ContactSetEvent goes to contactSet observers. Any failure posts
        // failed_to_set_contact_details instead.
        setContact(
            firstName,
            lastName,
            email,
            phone
        )
            .subscribeOn(schedulersProvider.io())
            .applyProgressLoader(delegator)
            .subscribe(
                { delegator.contactSetUpdated().accept(it) },
                { delegator.errorUpdated(R.string.failed_to_set_contact_details) }
            ).let { disposables += it }
    }

    /**
     * Only ever sets the skipped flag to true; nothing here clears it.
     */
    fun storeSkippedState() = speedTestStateStore.putHasSkippedContact(true)

    fun getDetails() {
        // The loaded contact is pushed into the behavior relay, so a screen that subscribes later
        // still receives it.
        getContact()
            .subscribeOn(schedulersProvider.io())
            .applyProgressLoader(delegator)
            .subscribeOn(schedulersProvider.io())
            .subscribe(
                { delegator.contactUpdated().accept(it) },
                { exception ->
                    // A missing contact is expected and not reported as an error
                    if(exception !is NoSuchElementException)
                        delegator.errorUpdated(R.string.failed_to_get_contact_details)
                }
            ).let { disposables += it }
    }
}
