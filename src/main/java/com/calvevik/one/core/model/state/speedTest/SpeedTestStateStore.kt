/*
 * Persists three speed test flags (contact seen, info seen, contact skipped) in a private
 * SharedPreferences file. Each getter wraps its read in an RxJava Single, so the read happens only
 * when the Single is subscribed. Each setter writes straight away.
 */
package com.calvevik.one.core.model.state.speedTest

import android.content.Context
import android.content.SharedPreferences

import com.calvevik.android.util.SharedPreferencesHelper

import io.reactivex.Single

class SpeedTestStateStore(private val context: Context) {

    companion object {
        /**
         * Name of the preferences file. All three keys below live in this one file.
         */
        private const val SPEED_TEST_STATE_STORE = "speed::test::state::store"

        private const val KEY_HAS_SEEN_CONTACT = "has::seen::contact"
        private const val KEY_HAS_SEEN_INFO = "has::seen::info"
        private const val KEY_HAS_SKIPPED_CONTACT = "has::skipped::contact"
    }

    /**
     * A key that was never written reads as false, so a fresh install reports every flag unset.
     */
    @Synchronized
    fun getHasSeenContact(): Single<Boolean> = Single.fromCallable {
        SharedPreferencesHelper.getBoolean(sharedPrefs(), KEY_HAS_SEEN_CONTACT, false)
    }

    @Synchronized
    fun getHasSeenInfo(): Single<Boolean> = Single.fromCallable {
        SharedPreferencesHelper.getBoolean(sharedPrefs(), KEY_HAS_SEEN_INFO, false)
    }

    @Synchronized
    fun getHasSkippedContact(): Single<Boolean> = Single.fromCallable {
        SharedPreferencesHelper.getBoolean(sharedPrefs(), KEY_HAS_SKIPPED_CONTACT, false)
    }

    /**
     * Unlike the getters, the setters are not wrapped in a Single; the write goes through the
     * helper as soon as the method is called.
     */
    @Synchronized
    fun putHasSeenContact(hasSeen: Boolean) {
        SharedPreferencesHelper.putBoolean(sharedPrefs(), KEY_HAS_SEEN_CONTACT, hasSeen)
    }

    @Synchronized
    fun putHasSeenInfo(hasSeen: Boolean) {
        SharedPreferencesHelper.putBoolean(sharedPrefs(), KEY_HAS_SEEN_INFO, hasSeen)
    }

    @Synchronized
    fun putHasSkippedContact(hasSkipped: Boolean) {
        SharedPreferencesHelper.putBoolean(sharedPrefs(), KEY_HAS_SKIPPED_CONTACT, hasSkipped)
    }

    /**
     * Looked up again on every read and write rather than cached in a field.
     */
    private fun sharedPrefs(): SharedPreferences =
        context.getSharedPreferences(SPEED_TEST_STATE_STORE, Context.MODE_PRIVATE)
}
