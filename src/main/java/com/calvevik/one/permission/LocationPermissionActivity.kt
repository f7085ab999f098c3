/*
 * Runs the location permission flow for one screen name, read from the launch extras. The
 * rationale fragment shares this activity's view model, and the view model answers through
 * LiveData observed here. Those observers re-run the permission check, launch the system request,
 * show the background rationale on Android 10 and up, or finish the activity. System results with
 * codes 100 or 101 go back to the view model on Android 10 and up; on older releases they end the
 * activity.
 */
package com.calvevik.one.permission

import com.calvevik.one.R
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.ext.permissionStatus
import com.calvevik.one.core.model.state.PermissionStatus

class LocationPermissionActivity : BaseActivity() {

    companion object {
        const val KEY_SCREEN_NAME = "KEY_SCREEN_NAME"
    }

    private lateinit var screenName: String

    private lateinit var titleText: TextView

    /**
     * Created lazily on first access. The factory reads screenName, so touching the view model
     * before handleExtras throws UninitializedPropertyAccessException.
     */
    private val viewModelPermission: LocationPermissionViewModel by viewModels {
        LocationPermissionViewModelFactory(ILocationPermissionState.getInstance(this), screenName)
    }

    /**
     * Always bound to MAIN, whatever screen name came in the extras.
     */
    private val backgroundLocationPermission: IBackgroundLocationPermission by lazy {
        IBackgroundLocationPermission.newInstance(this, ILocationPermissionState.ScreenName.MAIN)
    }

    /**
     * Hands the current fine-location status and the background status to the view model, which
     * decides what to emit next.
     */
    private fun checkPermissions() =
        viewModelPermission.checkPermission(
            permissionStatus(ACCESS_FINE_LOCATION),
            backgroundLocationPermission.status
        )

    private fun finishLocationPermissionRationaleObserver() =
        Observer<Boolean> {
            finish()
        }

    private fun permissionRationalShownObserver() =
        Observer<Boolean> {
            checkPermissions()
        }

    /**
     * The inner observer shows the background rationale through a helper bound to MAIN. The outer
     * observer is also given this activity.
     */
    private fun showBackgroundPermissionRationaleObserver() =
        FinishActivityOnChangeShowBackgroundPermissionRationaleObserver(
            this,
            ShowBackgroundPermissionRationaleObserver(
                ILocationBackgroundPermissionRationaleHelper.newInstance(
                    this,
                    ILocationPermissionState.ScreenName.MAIN
                )
            )
        )

    /**
     * The two lambdas tell the view model whether a foreground or a background request was shown.
     */
    private fun showLocationPermissionRequestObserver() =
        ShowLocationPermissionRequestObserver(
            ILocationPermissionRequestHelper.newInstance(this),
            { viewModelPermission.onPermissionRequestShown() },
            { viewModelPermission.onBackgroundPermissionRequestShown() })

    private val layoutRes: Int
        get() = R.layout.location_permission_activity

    override val layout: Int get() = layoutRes

    override fun handleExtras(bundle: Bundle) {
        // The !! throws if the extra is missing, so every launch must supply KEY_SCREEN_NAME.
        screenName = bundle.getString(KEY_SCREEN_NAME)!!
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        titleText = findViewById(R.id.title)
        // Added only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, LocationPermissionRationaleFragment.newInstance())
                .commit()
        }
        titleText.text = getString(R.string.location_permission)
    }

    override fun initialiseViewModel() {

    }

    override fun initialiseObservers() {
        viewModelPermission.finishPermissionScreen.observe(
            this,
            finishLocationPermissionRationaleObserver()
        )
        viewModelPermission.permissionRationaleShown.observe(
            this,
            permissionRationalShownObserver()
        )
        viewModelPermission.showLocationPermissionRequest.observe(
            this,
            showLocationPermissionRequestObserver()
        )
        // Background location became a separate permission in Android 10 (Q). Below that, the
        // rationale LiveData is not observed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            viewModelPermission.showBackgroundPermissionRationale.observe(
                this,
                showBackgroundPermissionRationaleObserver()
            )
        }
    }

    override fun disposeObservers() {
    }

    override fun initialiseListeners() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Both codes are handled the same way. Any other code falls through to the superclass.
            100, 101 -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    viewModelPermission.onPermissionRequestResult(permissions, grantResults)
                } else {
                    finish()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
