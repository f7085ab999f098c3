/*
 * Runs the main activity's onboarding, module navigation and connection checks as Rx use cases on
 * the io scheduler, and hands each result to a consumer on the delegator. Reading the onboarding
 * gate sets the root screen, writing it emits a gate-set event, and module navigation emits a
 * screen to show. Connectivity broadcasts trigger a connection type check, which chooses between
 * the switch-to-mobile and the mobile-connected consumers. All subscriptions go into the
 * disposables inherited from BaseViewModel, and the broadcast subscription is also held on its own
 * so it can be cancelled and registered again.
 */
package com.calvevik.one.presentation.main2.activity

import android.content.Context
import android.net.ConnectivityManager
import com.calvevik.one.R
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.ext.observeBroadcasts
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.util.connectionManager.manager.ConnectionManager
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.home.ui.home.HomeFragment
import com.calvevik.one.presentation.main2.activity.domain.GetConnectionTypeUseCase
import com.calvevik.one.presentation.main2.activity.domain.GetOnboardingGateUseCase
import com.calvevik.one.presentation.main2.activity.domain.SetOnboardingGateUseCase
import com.calvevik.one.presentation.main2.activity.domain.model.MobileDataConnectedEvent
import com.calvevik.one.presentation.main2.activity.domain.model.ShowScreenEvent
import com.calvevik.one.presentation.main2.activity.domain.model.SwitchToMobileDataEvent
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

class MainActivity2ViewModel(val delegator: MainActivity2Delegator,
                             private val getOnboardingGate: GetOnboardingGateUseCase,
                             private val setOnboardingGate: SetOnboardingGateUseCase,
                             private val getConnectionType: GetConnectionTypeUseCase,
                             private val getModuleNavigationUseCase: GetModuleNavigationUseCase,
                             private val schedulers: SchedulersProvider,
                             private val connectionManager: ConnectionManager)
    : BaseViewModel() {

    var bottomNavLocked: Boolean = false

    // Home screen, shown when the gate store can't be read or when a module completes.
    private fun defaultScreen() =
            ShowScreenEvent(
                    screen = HomeFragment(),
                    animate = false
            )


    /**
     * Module Navigation Use Case
     ***/

    fun invokeModuleNavigation(module: Module) {
        // Errors are only logged, so a failed lookup leaves the current screen in place.
        disposables += getModuleNavigationUseCase(module)
                .subscribeOn(schedulers.io())
                .subscribe(
                        { delegator.showScreenUpdated().accept(it) },
                        { Timber.e(it) }
                )
    }

    fun getOnboardingState() {
        // A failed read falls back to the home screen, so either outcome sets a root screen.
        disposables += getOnboardingGate().applyProgressLoader(delegator)
                .subscribeOn(schedulers.io())
                .subscribe(
                        { delegator.rootScreenUpdated().accept(it) },
                        { delegator.rootScreenUpdated().accept(defaultScreen()) }
                )
    }

    fun setOnboardingState(gate: OnboardingGate) {
        // On failure the error is only logged and no gate-set event reaches the delegator.
        disposables += setOnboardingGate(gate).applyProgressLoader(delegator)
                .subscribeOn(schedulers.io())
                .subscribe(
                        { delegator.onboardingGateSetUpdated().accept(it) },
                        { Timber.e(it) }
                )
    }

    fun completeModule() {
        // Runs synchronously on the caller's thread and never touches the gate store.
        delegator.rootScreenUpdated().accept(defaultScreen())
    }


    /**
     * Connection Type Use Case
     ***/

    private var connectionChangedDisposable: Disposable? = null

    fun registerConnectionChangedBroadcast(context: Context) {
        // Cancelling first means repeated calls leave a single live broadcast subscription rather
        // than several, each triggering its own connection check.
        cancelConnectionChangedBroadcast()
        // The subscription is also added to disposables so it is disposed with the view model even
        // if it is never cancelled.
        connectionChangedDisposable = context.observeBroadcasts(ConnectivityManager.CONNECTIVITY_ACTION)
                .subscribe { checkConnectionType() }
                .also { disposables += it }
    }

    fun cancelConnectionChangedBroadcast() {
        // The field is null before the first registration, and an already disposed subscription is
        // left alone.
        connectionChangedDisposable?.let { if (!it.isDisposed) it.dispose() }
    }

    fun checkConnectionType() {
        // Each broadcast starts a separate lookup, so rapid connectivity changes can run several
        // checks at once.
        disposables += getConnectionType()
                .subscribeOn(schedulers.io())
                .subscribe(
                        { event ->
                            when (event) {
                                is SwitchToMobileDataEvent -> delegator.switchToMobileDataUpdated().accept(event)
                                is MobileDataConnectedEvent -> delegator.mobileDataConnectedUpdated().accept(event)
                                else -> {}
                            }
                        },
                        {
                            // Reports a string resource id rather than the throwable, and the
                            // error is not logged here.
                            delegator.errorUpdated(R.string.failed_to_get_connection_type)
                        }
                )
    }

    fun disableWifi() {
        connectionManager.disableWifi()
    }
}
