package com.calvevik.one.permission

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer

/**
 * Opens the phone permission rationale screen when the view model asks for the rationale.
 */
class ShowPhonePermissionRationaleObserver(private val activity: Context) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            activity.startActivity(Intent(activity, PhonePermissionActivity::class.java))
        }
    }
}
