package com.calvevik.one.permission

import android.app.Activity

/**
 * Makes the READ_PHONE_STATE system request (request code 102) from an activity.
 */
interface IPhonePermissionRequestHelper {

    fun requestPhonePermission()

    companion object {
        fun newInstance(activity: Activity): IPhonePermissionRequestHelper =
            PhonePermissionRequestHelper(activity)
    }
}
