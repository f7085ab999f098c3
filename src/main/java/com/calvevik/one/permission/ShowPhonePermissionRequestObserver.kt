/*
 * Connects PhonePermissionViewModel.showPermissionRequest to the system dialog. Any status other
 * than SHOULD_ASK_PERMISSION falls into the empty else and does nothing.
 */
package com.calvevik.one.permission

import androidx.lifecycle.Observer
import com.calvevik.one.core.model.state.PermissionStatus

/**
 * Makes the READ_PHONE_STATE request when the view model posts SHOULD_ASK_PERMISSION, then tells
 * the handler.
 */
class ShowPhonePermissionRequestObserver(
    private val phonePermissionRequestHelper: IPhonePermissionRequestHelper,
    private val onPhonePermissionRequestShown: IPhonePermissionRequestShownHandler
) : Observer<PermissionStatus> {

    override fun onChanged(value: PermissionStatus) {
        when (value) {
            PermissionStatus.SHOULD_ASK_PERMISSION -> {
                phonePermissionRequestHelper.requestPhonePermission()
                // This runs as soon as requestPhonePermission returns, inside the same onChanged
                // call. Nothing here waits for the user's permission result.
                onPhonePermissionRequestShown.onPhonePermissionRationaleShown()
            }
            else -> {
            }
        }
    }
}
