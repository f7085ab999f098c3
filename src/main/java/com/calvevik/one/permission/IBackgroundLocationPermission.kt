package com.calvevik.one.permission

import android.app.Activity
import com.calvevik.one.core.model.state.PermissionStatus

/**
 * Current grant state of background location for an activity.
 */
interface IBackgroundLocationPermission {

    val status: PermissionStatus

    companion object {
        /**
         * screenName is taken for symmetry with the other permission helpers; the system grant
         * does not depend on the screen.
         */
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(activity: Activity, screenName: String): IBackgroundLocationPermission =
            BackgroundLocationPermission(activity)
    }
}
