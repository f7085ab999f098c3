package com.calvevik.one.permission

/**
 * Stored progress of the READ_PHONE_STATE flow: whether the rationale and the system request were
 * shown. PhonePermissionState keeps it in shared preferences.
 */
interface IPhonePermissionState {

    fun canShowPermissionRequest(): Boolean

    fun wasPermissionRationaleShown(): Boolean

    fun wasPermissionRequestShown(): Boolean

    fun onPermissionRationaleSeen(accepted: Boolean)

    fun onPermissionRequestShown()
}
