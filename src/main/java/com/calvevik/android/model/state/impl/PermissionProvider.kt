/*
 * Answers whether fine location permission is held, asking the system again on each read.
 */
package com.calvevik.android.model.state.impl

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.calvevik.android.model.state.IPermissionProvider

class PermissionProvider(private val context: Context) : IPermissionProvider {

    /**
     * Any result other than PERMISSION_GRANTED, including denial, reads as false.
     */
    override val isLocationPermissionGranted: Boolean
        get() = ContextCompat.checkSelfPermission(context.applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}
