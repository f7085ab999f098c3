/*
 * Builds HomeViewModel with real state stores and subscribes to the delegator's permission stream.
 * It makes three checks, each with its own permission status, module and location setting, then
 * compares the recorded events in order. Location is switched through the LocationManager shadow
 * between checks.
 */
package com.calvevik.one.home

import android.content.Context
import android.location.LocationManager
import com.calvevik.android.awaitOnMain
import com.calvevik.one.core.model.state.PermissionStatus
import com.calvevik.one.core.model.state.challenge.ChallengeTestStateStore
import com.calvevik.one.core.model.state.permission.PermissionStateStore
import com.calvevik.one.core.model.state.speedTest.SpeedTestStateStore
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.util.schedulersProvider.SchedulersProviderImpl
import com.calvevik.one.home.ui.home.HomeModule
import com.calvevik.one.home.ui.home.HomeViewModel
import com.calvevik.one.home.ui.home.domain.GetPermissionCheckUseCase
import com.calvevik.one.home.ui.home.domain.model.PermissionStatusEvent
import com.calvevik.one.home.ui.home.domain.model.SettingsToLaunch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * HomeFragment's start buttons: the location check decides whether the module launches or the
 * settings dialog opens, and at which settings screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomePermissionCheckTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aGrantLaunchesOnlyWithLocationOnAndADenialPointsAtAppSettings() {
        val model = HomeViewModel(
            HomeModule.provideDelegator(), SpeedTestStateStore(context), ChallengeTestStateStore(context),
            PermissionStateStore(context), GetPermissionCheckUseCase(context), SchedulersProviderImpl()
        )
        // Events are gathered in order, so each index below belongs to one check.
        val events = mutableListOf<PermissionStatusEvent>()
        model.delegator.permissionStatus().subscribe { events.add(it) }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        shadowOf(locationManager).setLocationEnabled(false)
        model.initiatePermissionCheck(PermissionStatus.PERMISSION_GRANTED, Module.SPEED_TEST)
        // Each event is awaited before the location setting changes, so the check reads the
        // setting it was meant to see.
        awaitOnMain(5_000) { events.size == 1 }
        shadowOf(locationManager).setLocationEnabled(true)
        model.initiatePermissionCheck(PermissionStatus.PERMISSION_GRANTED, Module.CHALLENGE)
        awaitOnMain(5_000) { events.size == 2 }
        // Location stays on for the denial, so only the permission status differs from the grant
        // before it.
        model.initiatePermissionCheck(PermissionStatus.PERMISSION_DENIED, Module.SPEED_TEST)
        awaitOnMain(5_000) { events.size == 3 }

        // Granted with location off: no launch, and the location settings are named.
        assertEquals(PermissionStatusEvent(false, Module.SPEED_TEST, SettingsToLaunch.LOCATION), events[0])
        // Granted with location on: the module launches and no settings screen is named.
        assertEquals(PermissionStatusEvent(true, Module.CHALLENGE, null), events[1])
        // Denied, even with location on, points at the app settings.
        assertEquals(PermissionStatusEvent(false, Module.SPEED_TEST, SettingsToLaunch.APP), events[2])
    }
}
