package com.calvevik.one.permission

import androidx.lifecycle.Observer

/**
 * Shows the background location rationale when the view model asks for it.
 */
class ShowBackgroundPermissionRationaleObserver(
    private val helper: ILocationBackgroundPermissionRationaleHelper
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            helper.showBackgroundPermissionRationale()
        }
    }
}
