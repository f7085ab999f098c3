/*
 * Supplies the fixed list of seven contact topics, each pairing a title string resource with one
 * of two contact URLs. Invoking the use case builds the list anew and wraps it in a Single that
 * emits it once.
 */
package com.calvevik.one.settings.ui.contactOptions.domain

import com.calvevik.one.core.base.RecyclerItem
import com.calvevik.one.settings.R
import com.calvevik.one.settings.ui.contactOptions.domain.model.ContactOptionsUi

import io.reactivex.Single

class GetContactOptionsUseCase() {

    companion object {
        private const val skContactUrl = "https://support-portal.example/inquiry"
        private const val fccContactUrl = "http://agency-desk.example"
    }

    /**
     * Three topics use the second URL. The other four, including the catch-all last entry, use the
     * first.
     */
    private fun buildUiItems(): List<ContactOptionsUi> {
        return listOf(
            ContactOptionsUi(
                R.string.how_the_app_works,
                skContactUrl
            ),
            ContactOptionsUi(
                R.string.why_the_app_isnt_working,
                skContactUrl
            ),
            ContactOptionsUi(
                R.string.what_the_measurements_mean,
                skContactUrl
            ),
            ContactOptionsUi(
                R.string.what_happens_to_results,
                fccContactUrl
            ),
            ContactOptionsUi(
                R.string.what_a_challenge_test_is,
                fccContactUrl
            ),
            ContactOptionsUi(
                R.string.speed_test_difference,
                fccContactUrl
            ),
            ContactOptionsUi(
                R.string.something_else,
                skContactUrl
            )
        )
    }

    /**
     * The list is built eagerly, when the use case is invoked rather than when the Single is
     * subscribed. It is returned as List<RecyclerItem> because List is covariant.
     */
    operator fun invoke(): Single<List<RecyclerItem>> = Single.just(buildUiItems())
}
