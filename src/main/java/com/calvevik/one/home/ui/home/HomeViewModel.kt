/*
 * Runs the home screen's permission flow: it reads and updates a stored permission-request count,
 * runs the permission check use case, and pushes each result to a relay on the delegator. Each Rx
 * subscription is added to the inherited disposables, so it is tied to this view model's lifetime.
 * The reset methods write their flags straight to the state stores.
 */
package com.calvevik.one.home.ui.home

import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.ext.applyProgressLoader
import com.calvevik.one.core.model.state.PermissionStatus
import com.calvevik.one.core.model.state.challenge.ChallengeTestStateStore
import com.calvevik.one.core.model.state.permission.PermissionStateStore
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.util.schedulersProvider.SchedulersProvider
import com.calvevik.one.home.ui.home.domain.GetPermissionCheckUseCase
import com.calvevik.one.home.ui.home.domain.model.PermissionStatusEvent
import logging.AppLogger
import rx.addDisposable

class HomeViewModel(
    val delegator: HomeDelegator,
    private val speedTestStateStore: SpeedTestStateStore,
    private val challengeTestStateStore: ChallengeTestStateStore,
    private val permissionStateStore: PermissionStateStore,
    private val getPermissionsCheck: GetPermissionCheckUseCase,
    private val schedulers: SchedulersProvider,
) : BaseViewModel() {

    /**
     * Emits true only while the stored count is below 2: a count of 0 or 1 gives true, and 2 gives
     * false. On error it only logs and emits nothing.
     */
    fun canRequestPermissions() {
        permissionStateStore.getPermissionRequestCount()
            .subscribeOn(schedulers.io())
            .subscribe({ n ->
                // Permissions may be requested at most twice
                delegator.canRequestPermissionUpdated().accept(n < 2)
            }, { AppLogger.logThrowable(it) })
            .also { disposables.addDisposable(it) }
    }

    fun incrementPermissionRequestCount() {
        // Reads the count and then writes n + 1. For example, a count of 1 becomes 2, after which
        // canRequestPermissions emits false.
        permissionStateStore.getPermissionRequestCount()
            .subscribeOn(schedulers.io())
            .subscribe({ n ->
                permissionStateStore.putPermissionRequestCount(n + 1)
            }, { AppLogger.logThrowable(it) })
            .also { disposables.addDisposable(it) }
    }

    fun initiatePermissionCheck(
        locationPermissionStatus: PermissionStatus?,
        initiatedModule: Module
    ) {
        // On error it emits the same event that the use case builds for a granted permission with
        // location on: true, the initiating module, and no settings screen.
        getPermissionsCheck.invoke(locationPermissionStatus, initiatedModule)
            .subscribeOn(schedulers.io())
            .applyProgressLoader(delegator)
            .subscribe(
                { delegator.permissionStatusUpdated().accept(it) },
                { delegator.permissionStatusUpdated().accept(PermissionStatusEvent(true, initiatedModule, null)) }
            )
            .also { disposables.addDisposable(it) }
    }

    /**
     * The challenge and speed-test stores each keep their own seen-contact flag, so each flag is
     * cleared by a separate method.
     */
    fun resetHasSeenChallengeContactState() {
        challengeTestStateStore.putHasSeenContact(false)
    }

    fun resetHasSeenSpeedContactState() {
        speedTestStateStore.putHasSeenContact(false)
    }

    fun resetSkippedContactState() {
        speedTestStateStore.putHasSkippedContact(false)
    }

    companion object {
        const val learnMoreUrl = "https://www.fcc.gov/BroadbandData/consumers#speed-test"
    }
}
