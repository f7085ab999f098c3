package com.calvevik.one.permission

import android.app.Activity

/**
 * Makes the location system requests from an activity: foreground (request code 100) and
 * background (101).
 */
interface ILocationPermissionRequestHelper {

    fun requestLocationPermission()

    fun requestBackgroundLocationPermission()

    companion object {
        fun newInstance(activity: Activity): ILocationPermissionRequestHelper =
            LocationPermissionRequestHelper(activity)
    }
}
