/*
 * Checks that OnboardingStateStore starts at GATE_ONE and that a gate put through one instance is
 * read by new instances over the same context. getGate returns a Single that blockingGet waits on.
 */
package com.calvevik.one.core.model.state.onboarding

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A plain Application, so App's start stays out of this test.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class OnboardingStateStoreTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun onboardingStartsAtGateOneAndKeepsTheGateItReached() {
        assertEquals(OnboardingGate.GATE_ONE, OnboardingStateStore(context).getGate().blockingGet())

        // Written through one new instance and read through another, so the gate must persist
        // beyond the instance.
        OnboardingStateStore(context).putGate(OnboardingGate.GATE_THREE)

        assertEquals(OnboardingGate.GATE_THREE, OnboardingStateStore(context).getGate().blockingGet())
    }
}
