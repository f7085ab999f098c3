/*
 * handleExtras stores the screen name, the view model is then created with it, and the two buttons
 * report the answer to the view model. The view model's LiveData drive the rest. A change in
 * showLocationPermissionRequest goes to a request observer that calls back into the view model
 * once a request is shown, and any value of finishPermissionScreen closes the activity.
 */
package com.calvevik.one.permission

import com.calvevik.one.R
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint

/**
 * Background location rationale, opened through ILocationBackgroundPermissionRationaleHelper with
 * KEY_SCREEN_NAME. Either answer is stored, the background request is made and the screen closes.
 */
@AndroidEntryPoint
class BackgroundLocationPermissionActivity : Hilt_BackgroundLocationPermissionActivity() {

    companion object {
        const val KEY_SCREEN_NAME = "KEY_SCREEN_NAME"
    }

    /**
     * Set only from the extras, so the view model must not be touched before handleExtras runs.
     */
    private lateinit var screenName: String

    private val viewModelPermission: LocationPermissionViewModel by viewModels {
        LocationPermissionViewModelFactory(ILocationPermissionState.getInstance(this), screenName)
    }

    private val finishPermissionScreenObserver = Observer<Boolean> {
        // The value is ignored; true and false both finish.
        finish()
    }

    /**
     * Builds a new observer on each call; it is called once, when the observers are registered.
     */
    private fun showLocationPermissionRequestObserver() =
        ShowLocationPermissionRequestObserver(
            ILocationPermissionRequestHelper.newInstance(this),
            { viewModelPermission.onPermissionRequestShown() },
            { viewModelPermission.onBackgroundPermissionRequestShown() })

    override val layout: Int
        get() = R.layout.background_location_permission_activity

    override fun handleExtras(bundle: Bundle) {
        // A missing KEY_SCREEN_NAME extra throws a NullPointerException here.
        screenName = bundle.getString(KEY_SCREEN_NAME)!!
    }

    override fun initialiseViews(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title).text = getString(R.string.location_permission)
    }

    override fun initialiseListeners() {
        findViewById<View>(R.id.permission_positive).setOnClickListener {
            viewModelPermission.onBackgroundPermissionRationaleSeen(true)
        }
        findViewById<View>(R.id.permission_negative).setOnClickListener {
            viewModelPermission.onBackgroundPermissionRationaleSeen(false)
        }
    }

    override fun initialiseObservers() {
        viewModelPermission.finishPermissionScreen.observe(this, finishPermissionScreenObserver)
        viewModelPermission.showLocationPermissionRequest.observe(
            this,
            showLocationPermissionRequestObserver()
        )
    }
}
