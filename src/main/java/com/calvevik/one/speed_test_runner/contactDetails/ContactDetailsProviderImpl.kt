/*
 * Attaches the stored contact's name, email and phone to a test agent before submission, returning
 * the same agent instance it mutates. For crowdsourced submissions the store's skipped-contact
 * flag is read first, and a skipped contact clears the details; every other category always reads
 * the contact repository.
 */
package com.calvevik.one.speed_test_runner.contactDetails

import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.android.model.agent.impl.TestAgent
import com.calvevik.one.core.data.contact.ContactRepository
import com.calvevik.one.core.data.contact.cache.ContactEntity
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore
import io.reactivex.Maybe
import io.reactivex.Single

class ContactDetailsProviderImpl(
    private val contactRepository: ContactRepository,
    private val speedTestStateStore: SpeedTestStateStore
) : ContactDetailsProvider {

    override fun provide(agent: TestAgent, submissionCategory: SKSubmissionCategory): Single<TestAgent> {
        return if (submissionCategory == SKSubmissionCategory.CONSUMER_CROWDSOURCED) {
            // If the contact was skipped, all three details are set to null without querying the
            // repository.
            speedTestStateStore.getHasSkippedContact().flatMap {
                when (it) {
                    true -> Single.just(setContactDetails(agent, null))
                    // Under RxJava 2, an empty Maybe from the repository makes flatMapSingle fail
                    // with NoSuchElementException rather than emit.
                    false -> getContactDetails().flatMapSingle { contact -> Single.just(setContactDetails(agent, contact)) }
                }
            }
        } else {
            getContactDetails().flatMapSingle { contact -> Single.just(setContactDetails(agent, contact)) }
        }
    }

    private fun getContactDetails(): Maybe<ContactEntity> {
        return contactRepository.getContact()
    }

    private fun setContactDetails(
        agent: TestAgent,
        contact: ContactEntity?
    ): TestAgent {
        // A name is built only when both parts exist, e.g. "Ann" and "Lee" give "Ann Lee"; a
        // missing part leaves the name null while email and phone still pass through.
        val name =
            if (contact?.firstName != null && contact.lastName != null) "${contact.firstName} ${contact.lastName}" else null
        agent.setContactDetails(
            name,
            contact?.email,
            contact?.phone
        )
        return agent
    }
}
