/*
 * Persists the current onboarding gate as its integer value in a private preferences file. The
 * gate comes back through a Single, which reads the file when subscribed.
 */
package com.calvevik.one.core.model.state.onboarding

import android.content.Context
import android.content.SharedPreferences

import com.calvevik.android.util.SharedPreferencesHelper

import io.reactivex.Single

class OnboardingStateStore(private val context: Context) {

    @Synchronized
    fun getGate(): Single<OnboardingGate> = Single.fromCallable {
        // GATE_ONE is the default until a gate has been stored. The stored integer is then mapped
        // back to its enum constant by matching value.
        val gate = SharedPreferencesHelper.getInt(sharedPrefs(), KEY_ONBOARDING_GATE, OnboardingGate.GATE_ONE.value)
        val map = OnboardingGate.values().associateBy { it.value }
        map[gate]
    }

    @Synchronized
    fun putGate(onboardingGate: OnboardingGate) {
        SharedPreferencesHelper.putInt(sharedPrefs(), KEY_ONBOARDING_GATE, onboardingGate.value)
    }

    private fun sharedPrefs(): SharedPreferences =
        context.getSharedPreferences(ONBOARDING_STATE_STORE, Context.MODE_PRIVATE)

    companion object {
        private const val ONBOARDING_STATE_STORE = "onboarding::state::store"
        private const val KEY_ONBOARDING_GATE = "onboarding::gate"
    }
}
