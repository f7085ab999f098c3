/*
 * Hosts the phone-state permission screen: it shows the rationale fragment, listens to three
 * events of PhonePermissionViewModel and hands the outcome of the system request back to it. A
 * rationale-shown event makes the activity read the current READ_PHONE_STATE status and pass it to
 * checkPermission, and a finish event closes the activity. Observers are registered in onCreate
 * and removed in onDestroy.
 */
package com.calvevik.one.permission

import com.calvevik.one.R
import android.Manifest
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.calvevik.one.core.ext.permissionStatus
import com.calvevik.one.core.model.state.PermissionStatus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhonePermissionActivity : Hilt_PhonePermissionActivity() {

    private val viewModelPermission: PhonePermissionViewModel by viewModels()

    private val finishPermissionRationaleObserver = Observer<Boolean> {
        finish()
    }

    private val permissionRationalShownObserver = Observer<Boolean> {
        checkPermissions()
    }

    /**
     * Request events are observed but trigger no action here.
     */
    private val showPermissionRequestObserver = Observer<PermissionStatus> { }

    private lateinit var titleText: TextView

    /**
     * The status is read afresh on each rationale-shown event, so a grant made in the meantime is
     * taken into account.
     */
    private fun checkPermissions() {
        val permissionStatus = permissionStatus(Manifest.permission.READ_PHONE_STATE)

        viewModelPermission.checkPermission(permissionStatus)
    }

    private fun disposeObservers() {
        viewModelPermission.finishPermissionScreen.apply {
            removeObserver(finishPermissionRationaleObserver)
        }
        viewModelPermission.permissionRationalShown.apply {
            removeObserver(permissionRationalShownObserver)
        }
        viewModelPermission.showPermissionRequest.apply {
            removeObserver(showPermissionRequestObserver)
        }
    }

    private fun initialiseObservers() {
        viewModelPermission.finishPermissionScreen.observe(this, finishPermissionRationaleObserver)
        viewModelPermission.permissionRationalShown.observe(this, permissionRationalShownObserver)
        viewModelPermission.showPermissionRequest.observe(this, showPermissionRequestObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.phone_permission_activity)
        initialiseObservers()

        titleText = findViewById(R.id.title)

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, PhonePermissionRationaleFragment.newInstance())
            .commit()

        titleText.text = getString(R.string.phone_permission_title)
    }

    override fun onDestroy() {
        super.onDestroy()

        disposeObservers()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 102 is routed to the view model, which receives no arguments, so the
        // permissions and grant results are not passed on; other codes go to the default handling.
        when (requestCode) {
            // request code of the phone state permission request
            102 -> {
                viewModelPermission.onPermissionRequestResult()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
