/*
 * Loads contact options through the use case on the io scheduler and publishes the outcome through
 * the delegator that the fragment observes. On success the list goes to the delegator's contact
 * options relay. On failure a fixed error string resource is sent instead.
 */
package com.calvevik.one.settings.ui.contactOptions

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.contactOptions.domain.GetContactOptionsUseCase
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

class ContactOptionsViewModel @Inject constructor(
    val delegator: ContactOptionsDelegator,
    private val schedulers: SchedulersProvider,
    private val getContactOptionsUseCase: GetContactOptionsUseCase,
) : BaseViewModel() {

    fun getContactOptions() {
        getContactOptionsUseCase()
            .applyProgressLoader(delegator)
            .subscribeOn(schedulers.io())
            .subscribe(
                {
                    delegator.contactOptionsUpdated().accept(it)
                },
                {
                    // Every kind of failure maps to this one message, and the throwable itself is
                    // dropped.
                    delegator.errorUpdated(R.string.failed_to_get_contact_options)
                },
            )
            .let { disposables += it }
    }
}
