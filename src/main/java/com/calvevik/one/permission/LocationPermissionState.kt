/*
 * Keeps a per-screen record of how far the foreground and background location permission flows
 * have gone, storing each step as a boolean in the given SharedPreferences under a key suffixed
 * with the screen name. Callers report events through the on... methods, which write flags, and
 * query the was... and canShow... methods, which read them with false as the default for an unset
 * key. The background flow is gated by a flag fixed at construction: when it is false, the
 * background rationale counts as already shown and the background request can never be shown.
 * Reset methods clear request flags so a flow can run again.
 */
package com.calvevik.one.permission

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Returns a true or false - based on user selection. This also maintains the
 * state of the permission
 */

class LocationPermissionState private constructor(
    private val backgroundLocationPermissionAvailable: Boolean,
    private val sharedPreferences: SharedPreferences,
) : ILocationPermissionState {

    companion object {
        const val PREFS_KEY = "LOCATION_PERMISSION_PREFS"

        /**
         * Each constant is a prefix completed by buildKey, so flags for different screens never
         * share a key; several stored strings differ from the constant names, so data already
         * saved depends on the string values, not on the names.
         */
        const val KEY_RATIONALE_SHOWN = "KEY_REASON_SHOWN"
        const val KEY_RATIONALE_ACCEPTED = "KEY_REASON_ACCEPTED"
        const val KEY_REQUEST_SHOWN = "KEY_REQUEST_SHOWN"

        const val KEY_BACKGROUND_RATIONALE_SHOWN = "KEY_BACKGROUND_REASON_SHOWN"
        const val KEY_BACKGROUND_RATIONALE_ACCEPTED = "KEY_BACKGROUND_REASON_ACCEPTED"
        const val KEY_BACKGROUND_REQUEST_SHOWN = "KEY_BACKGROUND_REQUEST_SHOWN"

        const val KEY_FOREGROUND_RATIONALE_REJECTED = "KEY_FOREGROUND_RATIONALE_REJECTED"

        @Volatile
        private var INSTANCE: LocationPermissionState? = null

        /**
         * Returns the instance held in INSTANCE when it is set; otherwise the null check is
         * repeated inside a lock on the companion before a new instance is built from the given
         * arguments.
         */
        fun getInstance(
            backgroundLocationPermissionAvailable: Boolean,
            sharedPreferences: SharedPreferences,
        ): LocationPermissionState = INSTANCE ?: synchronized(this) {
            INSTANCE ?: LocationPermissionState(
                backgroundLocationPermissionAvailable,
                sharedPreferences
            )
        }
    }

    override fun onForegroundPermissionRejected(screenName: String) {
        sharedPreferences.edit {
            putBoolean(KEY_FOREGROUND_RATIONALE_REJECTED.buildKey(screenName), true)
        }
    }

    /**
     * A request may be shown only once per screen, after the rationale was seen and accepted and
     * while no foreground rejection is stored; permissionRequestShownReset reopens it by clearing
     * only the request flag.
     */
    override fun canShowPermissionRequest(screenName: String) =
        wasPermissionRationaleShown(screenName) &&
                permissionRationaleAccepted(screenName) &&
                !wasPermissionRequestShown(screenName) &&
                !permissionRationaleRejected(screenName)

    override fun wasPermissionRationaleShown(screenName: String) =
        sharedPreferences.getBoolean(KEY_RATIONALE_SHOWN.buildKey(screenName), false)

    override fun onPermissionRationaleSeen(screenName: String, accepted: Boolean) {
        sharedPreferences.edit {
            putBoolean(KEY_RATIONALE_SHOWN.buildKey(screenName), true)
            putBoolean(KEY_RATIONALE_ACCEPTED.buildKey(screenName), accepted)
        }
    }


    override fun wasPermissionRequestShown(screenName: String) =
        sharedPreferences.getBoolean(KEY_REQUEST_SHOWN.buildKey(screenName), false)

    override fun onPermissionRequestShown(screenName: String) {
        sharedPreferences.edit {
            putBoolean(KEY_REQUEST_SHOWN.buildKey(screenName), true)
        }

    }

    override fun permissionRequestShownReset(screenName: String) {
        sharedPreferences.edit {
            putBoolean(KEY_REQUEST_SHOWN.buildKey(screenName), false)
        }
    }

    //Background Fun
    override fun canShowBackgroundPermissionRequest(screenName: String): Boolean {
        return backgroundLocationPermissionAvailable &&
                wasBackgroundPermissionRationaleShown(screenName) &&
                backgroundPermissionRationaleAccepted(screenName)
    }

    override fun wasBackgroundPermissionRationaleShown(screenName: String): Boolean {
        // With background permission unavailable this reports true, so callers skip the background
        // rationale step.
        return !backgroundLocationPermissionAvailable ||
                sharedPreferences.getBoolean(
                    KEY_BACKGROUND_RATIONALE_SHOWN.buildKey(screenName),
                    false
                )
    }

    override fun onBackgroundPermissionRationaleSeen(screenName: String, positive: Boolean) {
        sharedPreferences.edit {
            putBoolean(KEY_BACKGROUND_RATIONALE_SHOWN.buildKey(screenName), true)
            putBoolean(KEY_BACKGROUND_RATIONALE_ACCEPTED.buildKey(screenName), positive)
        }
    }

    override fun wasBackgroundPermissionRequestShown(screenName: String): Boolean {
        return sharedPreferences.getBoolean(
            KEY_BACKGROUND_REQUEST_SHOWN.buildKey(screenName),
            false
        )
    }

    override fun onBackgroundPermissionRequestShown(screenName: String) {
        sharedPreferences.edit {
            putBoolean(KEY_BACKGROUND_REQUEST_SHOWN.buildKey(screenName), true)
        }
    }

    /**
     * Clears both shown flags so the background rationale and request can appear again; the
     * accepted flag stays but is overwritten when the rationale is next reported seen.
     */
    override fun onBackgroundPermissionReset(screenName: String) {
        sharedPreferences.edit {
            putBoolean(KEY_BACKGROUND_RATIONALE_SHOWN.buildKey(screenName), false)
            putBoolean(KEY_BACKGROUND_REQUEST_SHOWN.buildKey(screenName), false)
        }
    }

    private fun permissionRationaleAccepted(screenName: String) =
        sharedPreferences.getBoolean(KEY_RATIONALE_ACCEPTED.buildKey(screenName), false)

    private fun backgroundPermissionRationaleAccepted(screenName: String) =
        sharedPreferences.getBoolean(KEY_BACKGROUND_RATIONALE_ACCEPTED.buildKey(screenName), false)

    private fun permissionRationaleRejected(screenName: String) =
        sharedPreferences.getBoolean(KEY_FOREGROUND_RATIONALE_REJECTED.buildKey(screenName), false)

    /**
     * Example: KEY_REQUEST_SHOWN with screen name Map gives KEY_REQUEST_SHOWN_Map.
     */
    private fun String.buildKey(activityName: String) = "${this}_${activityName}"
}
