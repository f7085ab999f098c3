/*
 * newInstance binds an activity and a screen name to a
 * LocationBackgroundPermissionRationaleHelper, which starts the rationale screen on every
 * showBackgroundPermissionRationale call, with no shown-before check.
 */
package com.calvevik.one.permission

import android.app.Activity

/**
 * Shows the background location rationale (BackgroundLocationPermissionActivity) for a screen.
 */
interface ILocationBackgroundPermissionRationaleHelper {

    fun showBackgroundPermissionRationale()

    companion object {
        fun newInstance(
            activity: Activity,
            screenName: String
        ): ILocationBackgroundPermissionRationaleHelper =
            LocationBackgroundPermissionRationaleHelper(activity, screenName)
    }
}
