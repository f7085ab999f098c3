package com.calvevik.one.presentation.main2.activity.domain

import androidx.core.os.bundleOf
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.model.state.onboarding.OnboardingStateStore
import com.calvevik.one.core.navigation.model.ContactFlow
import com.calvevik.one.home.ui.home.HomeFragment
import com.calvevik.one.presentation.main2.activity.domain.model.ShowScreenEvent
import com.calvevik.one.settings.ui.dataLimitOptions.DataLimitOptionsFragment
import com.calvevik.one.settings.ui.dataSharing.DataSharingFragment
import com.calvevik.one.settings.ui.schedulerOptions.SchedulerOptionsFragment
import io.reactivex.Single
import timber.log.Timber

class GetOnboardingGateUseCase(private val store: OnboardingStateStore) {

    /***
     * Maps the stored onboarding gate to the screen to show, and whether it pops up to the
     * default screen.
     */
    operator fun invoke(): Single<ShowScreenEvent> = store.getGate()
            .flatMap {
                // Used as an expression, so it must cover every gate; adding a gate without a
                // branch fails to compile.
                when (it) {
                    // Same as the view model's default screen: home, not animated.
                    OnboardingGate.COMPLETE ->
                        Single.just(
                                ShowScreenEvent(
                                        screen = HomeFragment(),
                                        animate = false
                                )
                        )

                    // Every onboarding screen is animated in. Gates map in order:
                    // one to data limits, two to data sharing, three to scheduling.
                    OnboardingGate.GATE_ONE ->
                        Single.just(
                                ShowScreenEvent(
                                        screen = DataLimitOptionsFragment(),
                                        animate = true
                                )
                        )

                    // This key must match the one the data sharing screen reads, so it opens in
                    // the onboarding flow.
                    OnboardingGate.GATE_TWO ->
                        Single.just(
                                ShowScreenEvent(
                                        screen = DataSharingFragment(),
                                        payload = bundleOf("contact::flow" to ContactFlow.ONBOARDING),
                                        animate = true
                                )
                        )

                    OnboardingGate.GATE_THREE ->
                        Single.just(
                                ShowScreenEvent(
                                        screen = SchedulerOptionsFragment(),
                                        animate = true
                                )
                        )
                }
            }
            .doOnError { Timber.e(it) }

}
