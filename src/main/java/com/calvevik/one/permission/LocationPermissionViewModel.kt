/*
 * Drives the location permission flow for one screen: the host passes current permission statuses
 * into checkPermission and the system request result into onPermissionRequestResult, and reports
 * user answers through the on... methods. Every decision reads or writes per-screen flags in
 * ILocationPermissionState under the screenName given at construction, and the outcome is emitted
 * on one of the single events: show the foreground or background rationale, show a system request
 * with a PermissionStatus, a rationale-accepted signal, or finish. The foreground flow runs first;
 * the background flow starts only after fine location is granted.
 */
package com.calvevik.one.permission

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calvevik.one.core.base.SingleLiveEvent
import com.calvevik.one.core.model.state.PermissionStatus

class LocationPermissionViewModel(
    private val screenName: String,
    private val locationPermissionState: ILocationPermissionState
) : ViewModel() {

    private val _showPermissionRationale = SingleLiveEvent<Boolean>()
    private val _showPermissionRequest = SingleLiveEvent<PermissionStatus>()
    private val _showBackgroundPermissionRationale = SingleLiveEvent<Boolean>()
    private val _finishPermissionScreen = SingleLiveEvent<Boolean>()
    private val _permissionScreenShown = SingleLiveEvent<Boolean>()

    /**
     * Returns true when a rationale or request was signalled; false means the screen was told to
     * finish or nothing remains to ask, as when both permissions are already granted.
     */
    fun checkPermission(permission: PermissionStatus, backgroundLocationPermission: PermissionStatus) =
        when {
            permission == PermissionStatus.CAN_ASK_PERMISSION ->
                foregroundPermissionCheck(permission)

            //Check if permission is denied
            permission == PermissionStatus.PERMISSION_DENIED ->
                foregroundPermissionCheck(permission)

            //Check if background permission is still missing
            permission == PermissionStatus.PERMISSION_GRANTED &&
                    !locationPermissionState.wasBackgroundPermissionRequestShown(screenName) &&
                    backgroundLocationPermission != PermissionStatus.PERMISSION_GRANTED ->
                backgroundPermissionCheck()

            else -> false
        }

    fun onBackgroundPermissionRationaleSeen(positive: Boolean) {
        locationPermissionState.onBackgroundPermissionRationaleSeen(
            screenName,
            positive
        )
        // Both events fire whatever the user answered, the background request first and the finish
        // signal second.
        _showPermissionRequest.value = PermissionStatus.SHOULD_ASK_BACKGROUND_PERMISSION
        finishPermissionScreen()
    }

    fun onBackgroundPermissionRequestShown() {
        locationPermissionState.onBackgroundPermissionRequestShown(screenName)
    }

    /**
     * Uses the argument rather than the constructor screenName, clearing the foreground request
     * flag so the request can be shown again for that screen.
     */
    fun onCreate(screenName: String) {
        locationPermissionState.permissionRequestShownReset(screenName)
    }

    fun onPermissionRationaleSeen(positive: Boolean) {
        locationPermissionState.onPermissionRationaleSeen(
            screenName = screenName,
            accepted = positive
        )
        when (positive) {
            true -> permissionScreenShown()
            false -> finishPermissionScreen()
        }
    }

    /**
     * grantResults must hold at least one entry per permission, since entries are paired by index;
     * if fine location is absent from the results the lookup gives null, which is handled as a
     * rejection. Example: on API 29 and above a result with only fine location granted moves to
     * the background check, while one that also lists background location finishes; below API 29 a
     * grant emits nothing.
     */
    fun onPermissionRequestResult(permissions: Array<out String>, grantResults: IntArray) {
        val result = HashMap<String, Int>()
        for (i in permissions.indices) {
            result[permissions[i]] = grantResults[i]
        }
        result[ACCESS_FINE_LOCATION].let { fineLocationPermission ->
            when (fineLocationPermission == PackageManager.PERMISSION_GRANTED) {
                true -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        //осталось дать "доступ в любое время"
                        val backgroundLocationPermission = result[ACCESS_BACKGROUND_LOCATION]
                        when (backgroundLocationPermission == null) {
                            true -> backgroundPermissionCheck()
                            false -> finishPermissionScreen()
                        }
                    }
                }
                false -> {
                    locationPermissionState.onForegroundPermissionRejected(screenName)
                    finishPermissionScreen()
                }
            }
        }
    }

    fun onPermissionRequestShown() {
        locationPermissionState.onPermissionRequestShown(screenName)
    }

    val finishPermissionScreen: LiveData<Boolean> get() = _finishPermissionScreen

    val permissionRationaleShown: LiveData<Boolean> get() = _permissionScreenShown

    val showBackgroundPermissionRationale: LiveData<Boolean> get() = _showBackgroundPermissionRationale

    val showLocationPermissionRationale: LiveData<Boolean> get() = _showPermissionRationale

    val showLocationPermissionRequest: LiveData<PermissionStatus> get() = _showPermissionRequest

    /**
     * Order of checks: no background rationale yet, so ask to show it; request already shown, so
     * return false with no event; otherwise show the request only if background permission is
     * available and its rationale was accepted, else finish. Example: rationale shown and
     * declined, request not shown, so canShowBackgroundPermissionRequest is false and the screen
     * finishes.
     */
    private fun backgroundPermissionCheck(): Boolean {
        return when (locationPermissionState.wasBackgroundPermissionRationaleShown(screenName)) {
            true -> when (locationPermissionState.wasBackgroundPermissionRequestShown(screenName)) {
                true -> false
                false -> when (locationPermissionState.canShowBackgroundPermissionRequest(screenName)) {
                    true -> {
                        _showPermissionRequest.value =
                            PermissionStatus.SHOULD_ASK_BACKGROUND_PERMISSION
                        true
                    }
                    false -> {
                        finishPermissionScreen()
                        false
                    }
                }
            }
            false -> {
                _showBackgroundPermissionRationale.value = true
                true
            }
        }
    }

    private fun finishPermissionScreen() {
        _finishPermissionScreen.value = true
    }

    private fun foregroundPermissionCheck(permission: PermissionStatus): Boolean {
        return when (permission == PermissionStatus.PERMISSION_GRANTED) {
            true -> true
            false -> when (locationPermissionState.wasPermissionRationaleShown(screenName)) {
                true -> when (locationPermissionState.canShowPermissionRequest(screenName)) {
                    true -> {
                        // Clearing the background flags here makes the background rationale and
                        // request run again after this foreground request is granted.
                        locationPermissionState.onBackgroundPermissionReset(screenName)
                        _showPermissionRequest.value = PermissionStatus.SHOULD_ASK_PERMISSION
                        true
                    }
                    false -> {
                        finishPermissionScreen()
                        false
                    }
                }
                false -> {
                    _showPermissionRationale.value = true
                    true
                }
            }
        }
    }

    private fun permissionScreenShown() {
        _permissionScreenShown.value = true
    }

}
