/*
 * Persists two flags, "has seen info" and "has seen contact", in a private preferences file.
 * Getters return a Single that reads its flag when subscribed and yields false when nothing has
 * been stored yet. Setters write straight away through SharedPreferencesHelper.
 */
package com.calvevik.one.core.model.state.challenge

import android.content.Context
import android.content.SharedPreferences

import com.calvevik.android.util.SharedPreferencesHelper

import io.reactivex.Single

class ChallengeTestStateStore(
    private val context: Context
) {

    /**
     * Every accessor is synchronized on the store instance. For the getters, the lock covers only
     * building the Single; the read itself runs later, on subscription.
     */
    @Synchronized
    fun getHasSeenInfo(): Single<Boolean> = Single.fromCallable {
        SharedPreferencesHelper.getBoolean(sharedPrefs(), KEY_HAS_SEEN_INFO, false)
    }

    @Synchronized
    fun getHasSeenContact(): Single<Boolean> = Single.fromCallable {
        SharedPreferencesHelper.getBoolean(sharedPrefs(), KEY_HAS_SEEN_CONTACT, false)
    }

    @Synchronized
    fun putHasSeenInfo(hasSeenInfo: Boolean) {
        SharedPreferencesHelper.putBoolean(sharedPrefs(), KEY_HAS_SEEN_INFO, hasSeenInfo)
    }

    @Synchronized
    fun putHasSeenContact(hasSeenContact: Boolean) {
        SharedPreferencesHelper.putBoolean(sharedPrefs(), KEY_HAS_SEEN_CONTACT, hasSeenContact)
    }

    private fun sharedPrefs(): SharedPreferences =
        context.getSharedPreferences(CHALLENGE_TEST_STATE_STORE, Context.MODE_PRIVATE)

    companion object {
        private const val CHALLENGE_TEST_STATE_STORE = "challenge::test::state::store"
        private const val KEY_HAS_SEEN_INFO = "has::seen::info"
        private const val KEY_HAS_SEEN_CONTACT = "has::seen::contact"
    }
}
