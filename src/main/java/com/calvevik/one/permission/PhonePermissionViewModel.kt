package com.calvevik.one.permission

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.calvevik.one.core.base.SingleLiveEvent
import com.calvevik.one.core.model.state.PermissionStatus

/**
 * Drives the READ_PHONE_STATE flow: the rationale screen (PhonePermissionActivity) first, then the
 * system request, which the host observing showPermissionRequest makes (MainActivity through
 * ShowPhonePermissionRequestObserver).
 */
class PhonePermissionViewModel(
    private val permissionState: IPhonePermissionState
) : ViewModel() {

    private val _showPermissionRationale = SingleLiveEvent<Boolean>()
    private val _showPermissionRequest = SingleLiveEvent<PermissionStatus>()
    private val _finishPermissionScreen = SingleLiveEvent<Boolean>()
    private val _permissionRationalShown = SingleLiveEvent<Boolean>()

    val showPermissionRationale: LiveData<Boolean> get() = _showPermissionRationale

    val showPermissionRequest: LiveData<PermissionStatus> get() = _showPermissionRequest

    val finishPermissionScreen: LiveData<Boolean> get() = _finishPermissionScreen

    val permissionRationalShown: LiveData<Boolean> get() = _permissionRationalShown

    /**
     * An ungranted permission whose rationale was never shown posts the rationale. Otherwise the
     * rationale screen's part is over and it is told to finish; before that the request is posted
     * while the state still allows one.
     */
    fun checkPermission(permission: PermissionStatus) {
        when (permission == PermissionStatus.PERMISSION_GRANTED) {
            true -> finishPermissionScreen()
            false -> when (permissionState.wasPermissionRationaleShown()) {
                true -> {
                    if (permissionState.canShowPermissionRequest()) {
                        _showPermissionRequest.value = PermissionStatus.SHOULD_ASK_PERMISSION
                    }
                    finishPermissionScreen()
                }
                false -> _showPermissionRationale.value = true
            }
        }
    }

    /**
     * The rationale has only a positive answer, so it is stored as accepted.
     */
    fun onPermissionRationaleSeen() {
        permissionState.onPermissionRationaleSeen(true)
        _permissionRationalShown.value = true
    }

    fun onPermissionRequestResult() {
        permissionState.onPermissionRequestShown()
        finishPermissionScreen()
    }

    private fun finishPermissionScreen() {
        _finishPermissionScreen.value = true
    }
}
