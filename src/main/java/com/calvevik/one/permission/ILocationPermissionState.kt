/*
 * Declares a record, kept per screen name, of location permission prompts. It stores whether the
 * foreground and background requests and their rationales were shown, and whether they may be
 * shown again. Callers get an instance through getInstance, which hands the availability flag and
 * a preferences file to LocationPermissionState. Every query and update takes a screen name, such
 * as those in ScreenName, as its key.
 */
package com.calvevik.one.permission

import android.content.Context
import android.content.SharedPreferences
import com.calvevik.one.core.base.BaseApplication

interface ILocationPermissionState {

    companion object {
        /**
         * Both defaults come from the context, and the cast throws if the application context is
         * not a BaseApplication. Passing either argument explicitly skips that lookup.
         */
        fun getInstance(
            context: Context,
            backgroundLocationPermissionAvailable: Boolean =
                (context.applicationContext as BaseApplication).backgroundPermissionAvailable,
            sharedPreferences: SharedPreferences =
                context.getSharedPreferences("LOCATION_PERMISSION_PREFS", Context.MODE_PRIVATE)
        ): ILocationPermissionState {
            return LocationPermissionState.getInstance(
                backgroundLocationPermissionAvailable,
                sharedPreferences
            )
        }
    }

    fun canShowPermissionRequest(screenName: String): Boolean

    fun canShowBackgroundPermissionRequest(screenName: String): Boolean

    fun onPermissionRequestShown(screenName: String)

    fun onPermissionRationaleSeen(screenName: String, accepted: Boolean)

    fun onBackgroundPermissionRequestShown(screenName: String)

    fun onBackgroundPermissionRationaleSeen(screenName: String, positive: Boolean)

    fun wasPermissionRequestShown(screenName: String): Boolean

    fun wasPermissionRationaleShown(screenName: String): Boolean

    fun wasBackgroundPermissionRequestShown(screenName: String): Boolean

    fun wasBackgroundPermissionRationaleShown(screenName: String): Boolean

    fun permissionRequestShownReset(screenName: String)

    fun onForegroundPermissionRejected(screenName: String)

    fun onBackgroundPermissionReset(screenName: String)

    /**
     * Screen names used as keys. The activity's background helpers always use MAIN.
     */
    object ScreenName {
        const val MAIN = "MAIN"
        const val OTHER = "OTHER"
    }
}
