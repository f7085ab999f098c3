/*
 * Starts BackgroundLocationPermissionActivity from the held activity and passes screenName as an
 * extra under KEY_SCREEN_NAME. Each call starts a new screen, because nothing records an earlier
 * start.
 */
package com.calvevik.one.permission

import android.app.Activity
import android.content.Intent

class LocationBackgroundPermissionRationaleHelper(
    private val activity: Activity,
    private val screenName: String
) : ILocationBackgroundPermissionRationaleHelper {

    override fun showBackgroundPermissionRationale() {
        val intent = Intent(activity, BackgroundLocationPermissionActivity::class.java).apply {
            putExtra(BackgroundLocationPermissionActivity.KEY_SCREEN_NAME, screenName)
        }
        activity.startActivity(intent)
    }
}
