package com.calvevik.one.permission

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.os.Build
import com.calvevik.one.core.ext.permissionStatus
import com.calvevik.one.core.model.state.PermissionStatus

/**
 * Background location is a permission of its own only from Android 10 (Q). Before that it comes
 * with the foreground grant, so the fine-location status is reported.
 */
class BackgroundLocationPermission(private val activity: Activity) : IBackgroundLocationPermission {

    override val status: PermissionStatus
        get() = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true -> activity.permissionStatus(ACCESS_BACKGROUND_LOCATION)
            false -> activity.permissionStatus(ACCESS_FINE_LOCATION)
        }
}
