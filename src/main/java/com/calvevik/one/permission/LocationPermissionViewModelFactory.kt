/*
 * Builds a LocationPermissionViewModel from the stored state and screen name for whatever
 * ViewModel class is requested, with an unchecked cast.
 */
package com.calvevik.one.permission

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LocationPermissionViewModelFactory(
    private val locationPermissionState: ILocationPermissionState,
    private val screenName: String
) : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return LocationPermissionViewModel(screenName, locationPermissionState) as T
    }
}
