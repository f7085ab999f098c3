package com.calvevik.one.permission

import android.app.Activity
import androidx.lifecycle.Observer

/**
 * Passes each change on to observer, then finishes activity, so the screen that asked for the
 * background rationale closes behind it.
 */
class FinishActivityOnChangeShowBackgroundPermissionRationaleObserver(
    private val activity: Activity,
    private val observer: Observer<Boolean>
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        observer.onChanged(value)
        activity.finish()
    }
}
