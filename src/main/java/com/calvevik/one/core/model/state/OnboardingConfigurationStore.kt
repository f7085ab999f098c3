/*
 * Keeps one boolean in its own private preferences file, read and written through
 * SharedPreferencesHelper.
 */
package com.calvevik.one.core.model.state

import android.content.Context
import android.content.SharedPreferences

import com.calvevik.android.util.SharedPreferencesHelper

/**
 * Whether the onboarding screens have been seen; false until they are.
 */
class OnboardingConfigurationStore(private val context: Context) {

    /**
     * Both accessors lock the store instance and reopen the preferences file through sharedPrefs
     * on each call, so nothing is cached between calls.
     */
    @Synchronized
    fun getOnboardingSeen(): Boolean =
        SharedPreferencesHelper.getBoolean(sharedPrefs(), KEY_ONBOARDING_SEEN, false)

    @Synchronized
    fun putOnboardingSeen(seen: Boolean) {
        SharedPreferencesHelper.putBoolean(sharedPrefs(), KEY_ONBOARDING_SEEN, seen)
    }

    private fun sharedPrefs(): SharedPreferences =
        context.getSharedPreferences(ONBOARDING_CONFIGURATION_STORE, Context.MODE_PRIVATE)

    companion object {
        private const val ONBOARDING_CONFIGURATION_STORE = "onboarding::configuration::store"
        private const val KEY_ONBOARDING_SEEN = "onboarding::seen"
    }
}
