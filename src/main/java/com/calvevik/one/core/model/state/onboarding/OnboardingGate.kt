/*
 * Onboarding stages, each tied to its persisted integer value.
 */
package com.calvevik.one.core.model.state.onboarding

enum class OnboardingGate(val value: Int) {
    COMPLETE(0),
    GATE_ONE(1),
    GATE_TWO(2),
    GATE_THREE(3),
}
