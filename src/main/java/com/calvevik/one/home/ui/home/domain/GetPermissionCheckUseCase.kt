/*
 * Turns a location permission status and the module that asked into a PermissionStatusEvent,
 * wrapped in a Single that emits at once. Only a granted permission leads to a check of whether
 * device location is on. A failed check names the settings screen to open, either location or app.
 */
package com.calvevik.one.home.ui.home.domain

import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import com.calvevik.one.core.model.state.PermissionStatus
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.home.ui.home.domain.model.PermissionStatusEvent
import com.calvevik.one.home.ui.home.domain.model.SettingsToLaunch
import io.reactivex.Single

class GetPermissionCheckUseCase(
    private val context: Context
) {

    /**
     * On API 28 and up it asks LocationManager. Below that it reads the secure LOCATION_MODE
     * setting, which defaults to LOCATION_MODE_OFF, so a missing value counts as disabled.
     */
    private fun locationEnabled(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.isLocationEnabled
        } else {
            Settings.Secure.getInt(
                context.contentResolver,
                Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_OFF
            ) != Settings.Secure.LOCATION_MODE_OFF
        }
    }

    fun invoke(locationPermissionStatus: PermissionStatus?, initiatedModule: Module): Single<PermissionStatusEvent> {
        // Granted with location off gives false and the LOCATION settings. Denied, null or any
        // other status gives false and the APP settings.
        return when (locationPermissionStatus) {
            PermissionStatus.PERMISSION_GRANTED -> if (locationEnabled()) {
                Single.just(PermissionStatusEvent(true, initiatedModule, null))
            } else {
                Single.just(PermissionStatusEvent(false, initiatedModule, SettingsToLaunch.LOCATION))
            }
            PermissionStatus.PERMISSION_DENIED -> Single.just(PermissionStatusEvent(false, initiatedModule, SettingsToLaunch.APP))
            else -> Single.just(PermissionStatusEvent(false, initiatedModule, SettingsToLaunch.APP))
        }
    }
}
