/*
 * Saves an onboarding gate through the store and emits an event once the write returns.
 */
package com.calvevik.one.presentation.main2.activity.domain

import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore
import com.calvevik.one.presentation.main2.activity.domain.model.OnboardingGateSetEvent
import io.reactivex.Single
import timber.log.Timber

class SetOnboardingGateUseCase(private val store: OnboardingStateStore) {

    /**
     * fromCallable delays the write until subscription, so it runs on the subscriber's scheduler,
     * and errors are logged and then passed downstream.
     */
    operator fun invoke(gate: OnboardingGate): Single<OnboardingGateSetEvent> = Single.fromCallable { store.putGate(gate) }
            .map { OnboardingGateSetEvent() }
            .doOnError { Timber.e(it) }
}
