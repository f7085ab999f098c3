/*
 * Each method passes the call unchanged to the Activity extension function of the same name from
 * core.ext, using the held activity. ILocationPermissionRequestHelper.newInstance builds this
 * class.
 */
package com.calvevik.one.permission

import android.app.Activity
import com.calvevik.one.core.ext.requestBackgroundLocationPermission
import com.calvevik.one.core.ext.requestLocationPermission

class LocationPermissionRequestHelper(private val activity: Activity) : ILocationPermissionRequestHelper {

    override fun requestLocationPermission() {
        activity.requestLocationPermission()
    }

    override fun requestBackgroundLocationPermission() {
        activity.requestBackgroundLocationPermission()
    }
}
