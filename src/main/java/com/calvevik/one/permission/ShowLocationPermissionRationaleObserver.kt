package com.calvevik.one.permission

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer

/**
 * Opens the location rationale screen for screenName when the view model asks for it.
 */
class ShowLocationPermissionRationaleObserver(
    private val activity: Activity,
    private val screenName: String
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            val intent = Intent(activity, LocationPermissionActivity::class.java).apply {
                putExtra(LocationPermissionActivity.KEY_SCREEN_NAME, screenName)
            }
            activity.startActivity(intent)
        }
    }
}
