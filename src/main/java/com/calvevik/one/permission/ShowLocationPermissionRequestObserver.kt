package com.calvevik.one.permission

import androidx.lifecycle.Observer
import com.calvevik.one.core.model.state.PermissionStatus

/**
 * Makes the request the view model posts. After the foreground request permissionRequestGranted
 * runs, after the background request permissionRequestDenied; callers use them to record which
 * request was shown.
 */
class ShowLocationPermissionRequestObserver(
    private val helper: ILocationPermissionRequestHelper,
    private val permissionRequestGranted: () -> Unit,
    private val permissionRequestDenied: () -> Unit
) : Observer<PermissionStatus> {

    override fun onChanged(value: PermissionStatus) {
        when (value) {
            PermissionStatus.SHOULD_ASK_PERMISSION -> {
                helper.requestLocationPermission()
                permissionRequestGranted()
            }
            PermissionStatus.SHOULD_ASK_BACKGROUND_PERMISSION -> {
                helper.requestBackgroundLocationPermission()
                permissionRequestDenied()
            }
            else -> {
            }
        }
    }
}
