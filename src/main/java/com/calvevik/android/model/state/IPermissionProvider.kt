/*
 * Reports whether location permission is granted; newInstance returns a PermissionProvider built
 * from the given Context.
 */
package com.calvevik.android.model.state

import android.content.Context
import com.calvevik.android.model.state.impl.PermissionProvider

interface IPermissionProvider {
    val isLocationPermissionGranted: Boolean

    companion object {
        fun newInstance(context: Context): IPermissionProvider = PermissionProvider(context)
    }
}
