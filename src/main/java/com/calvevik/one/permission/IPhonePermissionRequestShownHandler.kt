package com.calvevik.one.permission

/**
 * Told by ShowPhonePermissionRequestObserver once the phone permission request has been made.
 * MainActivity implements it.
 */
interface IPhonePermissionRequestShownHandler {

    fun onPhonePermissionRationaleShown()
}
