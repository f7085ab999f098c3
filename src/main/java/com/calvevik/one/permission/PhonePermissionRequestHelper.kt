/*
 * Passes the phone request to the core.ext Activity extension requestPhonePermission on the held
 * activity.
 */
package com.calvevik.one.permission

import android.app.Activity
import com.calvevik.one.core.ext.requestPhonePermission

class PhonePermissionRequestHelper(private val activity: Activity) : IPhonePermissionRequestHelper {

    override fun requestPhonePermission() {
        activity.requestPhonePermission()
    }
}
