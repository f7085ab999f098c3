/*
 * Holds one PublishRelay per event the activity reacts to. Each relay is exposed twice, as an
 * Observable that the activity subscribes to and as a Consumer that producers push events into. A
 * relay keeps no value, so an event sent while nothing is subscribed is lost. Relays also have no
 * terminal events, so a subscription stays open until it is disposed.
 */
package com.calvevik.one.presentation.main2.activity

import com.jakewharton.rxrelay2.PublishRelay
import com.calvevik.one.core.base.BaseDelegator
import com.calvevik.one.presentation.main2.activity.domain.model.MobileDataConnectedEvent
import com.calvevik.one.presentation.main2.activity.domain.model.OnboardingGateSetEvent
import com.calvevik.one.presentation.main2.activity.domain.model.ShowScreenEvent
import com.calvevik.one.presentation.main2.activity.domain.model.SwitchToMobileDataEvent

import io.reactivex.Observable
import io.reactivex.functions.Consumer

class MainActivity2Delegator : BaseDelegator() {

    /**
     * Same event type as showScreen, but the activity replaces the root fragment for these rather
     * than pushing.
     */
    private val rootScreenRelay: PublishRelay<ShowScreenEvent> = PublishRelay.create()
    fun rootScreen(): Observable<ShowScreenEvent> = rootScreenRelay
    fun rootScreenUpdated(): Consumer<ShowScreenEvent> = rootScreenRelay

    private val showScreenRelay: PublishRelay<ShowScreenEvent> = PublishRelay.create()
    fun showScreen(): Observable<ShowScreenEvent> = showScreenRelay
    fun showScreenUpdated(): Consumer<ShowScreenEvent> = showScreenRelay

    /**
     * Each event makes the activity request the onboarding state again.
     */
    private val onboardingGateSetRelay: PublishRelay<OnboardingGateSetEvent> = PublishRelay.create()
    fun onboardingGateSet(): Observable<OnboardingGateSetEvent> = onboardingGateSetRelay
    fun onboardingGateSetUpdated(): Consumer<OnboardingGateSetEvent> = onboardingGateSetRelay

    /**
     * This relay shows the mobile-data banner, and mobileDataConnected hides it again.
     */
    private val switchToMobileDataRelay: PublishRelay<SwitchToMobileDataEvent> =
        PublishRelay.create()
    fun switchToMobileData(): Observable<SwitchToMobileDataEvent> = switchToMobileDataRelay
    fun switchToMobileDataUpdated(): Consumer<SwitchToMobileDataEvent> = switchToMobileDataRelay

    private val mobileDataConnectedRelay: PublishRelay<MobileDataConnectedEvent> =
        PublishRelay.create()
    fun mobileDataConnected(): Observable<MobileDataConnectedEvent> = mobileDataConnectedRelay
    fun mobileDataConnectedUpdated(): Consumer<MobileDataConnectedEvent> =
        mobileDataConnectedRelay
}
