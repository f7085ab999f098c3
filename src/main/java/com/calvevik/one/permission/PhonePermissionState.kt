/*
 * Persists two one-way flags in SharedPreferences, rationale shown and request shown, and derives
 * whether the system permission request may still be made: only after the rationale was seen and
 * before any request was recorded.
 */
package com.calvevik.one.permission

import android.content.SharedPreferences

class PhonePermissionState(private val sharedPreferences: SharedPreferences) : IPhonePermissionState {

    override fun canShowPermissionRequest(): Boolean =
        wasPermissionRationaleShown() && wasPermissionRequestShown().not()

    override fun wasPermissionRationaleShown(): Boolean =
        sharedPreferences.getBoolean(KEY_RATIONALE_SHOWN, false)

    override fun wasPermissionRequestShown(): Boolean =
        sharedPreferences.getBoolean(KEY_REQUEST_SHOWN, false)

    /**
     * Sets the rationale flag to true whatever the value of accepted; apply writes it
     * asynchronously.
     */
    override fun onPermissionRationaleSeen(accepted: Boolean) {
        sharedPreferences.edit()
            .putBoolean(KEY_RATIONALE_SHOWN, true)
            .apply()
    }

    override fun onPermissionRequestShown() {
        sharedPreferences.edit()
            .putBoolean(KEY_REQUEST_SHOWN, true)
            .apply()
    }

    companion object {
        const val KEY_RATIONALE_SHOWN = "KEY_RATIONALE_SHOWN"
        const val KEY_REQUEST_SHOWN = "KEY_REQUEST_SHOWN"
    }
}
