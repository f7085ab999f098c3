/*
 * Runs the home screen: it walks the user through a chain of runtime permission requests when the
 * view is created, and sends the two start buttons through a location check before a module opens.
 * On Android 13 and later it first asks for notification permission. Whatever the user answers,
 * the flow then asks for fine location; on older versions it goes straight to fine location. A
 * grant can lead, through the view model's canRequestPermission stream, to a background location
 * dialog. Button taps send the fine-location status to the view model, whose permissionStatus
 * stream returns to handleNavigation, which either launches the module or offers a settings
 * screen.
 */
package com.calvevik.one.home.ui.home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.calvevik.one.core.ext.openAppSystemSettings
import com.calvevik.one.core.ext.openLocationSettings
import com.calvevik.one.core.ext.openSettings
import com.calvevik.one.core.ext.permissionStatus
import com.calvevik.one.core.model.state.PermissionStatus.CAN_ASK_PERMISSION
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.uiComponents.dialog.SKDialog
import com.calvevik.one.core.uiComponents.dialog.SKDialog.create
import com.calvevik.one.core.uiComponents.dialog.SkDialogConfig
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.home.R
import com.calvevik.one.home.databinding.LayoutHomeBinding
import com.calvevik.one.home.ui.home.domain.model.PermissionStatusEvent
import com.calvevik.one.home.ui.home.domain.model.SettingsToLaunch
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
internal class HomeFragment : Hilt_HomeFragment<HomeViewModel>() {

    private val viewModel: HomeViewModel by viewModels()

    private val binding by viewBinding(LayoutHomeBinding::bind)

    /**
     * On a grant on API 29 or higher, it checks background location and hands over to the view
     * model only if that permission can still be asked. On a denial it may show a rationale dialog
     * whose button relaunches this same launcher.
     */
    private val locationPermissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Background location is a separate permission only from Android 10 (Q); below
                // that, nothing more is asked after fine location.
                if (VERSION.SDK_INT >= VERSION_CODES.Q) {
                    // If the fragment is detached, activity is null and so is this status, so the
                    // comparison fails and the view model is not told.
                    val backgroundPermissionStatus =
                        activity?.let { ctx ->
                            ctx.permissionStatus(
                                permission = Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                            )
                        }
                    if (backgroundPermissionStatus == CAN_ASK_PERMISSION) viewModel.canRequestPermissions()
                }
            } else {
                showRequestLocationPermissionRationale()
            }
        }

    /**
     * Launched only from the primary button of the background location dialog.
     */
    private val backgroundLocationRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            // We don't modify app behaviour if permission is not granted
        }

    /**
     * The result is ignored, so a denied notification permission still moves the flow on to the
     * location request.
     */
    private val notificationRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            requestLocationPermissions()
        }

    /**
     * A null activity gives a null status, which is passed to the view model as is. The module
     * travels with it so the returned event can say which module to launch.
     */
    private fun checkPermissionStatus(initiatedModule: Module) {
        val status = activity?.let {
            it.permissionStatus(
                permission = Manifest.permission.ACCESS_FINE_LOCATION,
            )
        }
        viewModel.initiatePermissionCheck(status, initiatedModule)
    }

    /**
     * Shown only when canRequestPermission emits true.
     */
    private fun displayBackgroundLocationPermissionDialog() {
        context?.let { ctx ->
            create(
                context = ctx,
                config = SkDialogConfig(
                    featuredImage = R.drawable.ic_background_location_permissions,
                    title = R.string.allow_background_location,
                    body = R.string.background_location_permission_request_body,
                    secondaryButtonText = R.string.cancel,
                    primaryButtonText = R.string.positive_continue,
                ),
                object : SKDialog.OnDialogClickListener {
                    override fun onPrimaryClickListener(dialog: AlertDialog) {
                        backgroundLocationRequestLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        // Both buttons bump the view model's request count, so declining counts
                        // the same as continuing.
                        viewModel.incrementPermissionRequestCount()
                        dialog.dismiss()
                    }

                    override fun onSecondaryClickListener(dialog: AlertDialog) {
                        viewModel.incrementPermissionRequestCount()
                        dialog.dismiss()
                    }
                },
            )
        }
    }

    /**
     * Handles each PermissionStatusEvent from the view model. It launches the module on a grant;
     * otherwise it shows a dialog that can send the user to settings.
     */
    private fun handleNavigation(permissionStatusEvent: PermissionStatusEvent) {
        if (permissionStatusEvent.granted) {
            launchModule(permissionStatusEvent.initiatedModule)
        } else {
            context?.let { ctx ->
                create(
                    context = ctx,
                    config = SkDialogConfig(
                        featuredImage = R.drawable.ic_location_permission,
                        title = R.string.we_need_to_know_your_location,
                        body = R.string.location_permission_request_body,
                        secondaryButtonText = R.string.cancel,
                        primaryButtonText = R.string.go_to_settings,
                    ),
                    object : SKDialog.OnDialogClickListener {
                        override fun onPrimaryClickListener(dialog: AlertDialog) {
                            // Any value other than LOCATION or APP falls back to the general
                            // settings screen.
                            when (permissionStatusEvent.settingsToLaunch) {
                                SettingsToLaunch.LOCATION -> ctx.openLocationSettings()
                                SettingsToLaunch.APP -> ctx.openAppSystemSettings()
                                else -> ctx.openSettings()
                            }
                            dialog.dismiss()
                        }

                        override fun onSecondaryClickListener(dialog: AlertDialog) {
                            dialog.dismiss()
                        }
                    },
                )
            }
        }
    }

    private fun initClickListeners() {
        // Speed test resets two contact states and challenge resets one. Neither launches
        // directly: navigation waits for the view model's permissionStatus event.
        binding.btnStartSpeedTest.setOnClickListener {
            viewModel.resetHasSeenSpeedContactState()
            viewModel.resetSkippedContactState()
            checkPermissionStatus(Module.SPEED_TEST)
        }
        binding.btnStartChallenge.setOnClickListener {
            viewModel.resetHasSeenChallengeContactState()
            checkPermissionStatus(Module.CHALLENGE)
        }
        binding.txtLearnMore.setOnClickListener {
            // Opens the page in whichever app handles ACTION_VIEW for this URI.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.fcc.gov/BroadbandData/consumers#speed-test"),
            )
            startActivity(intent)
        }
    }

    /**
     * Runs on every onViewCreated, so each time the view is recreated the whole permission chain
     * starts again.
     */
    private fun initialisePermissionsRequestFlow() {
        if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
            notificationRequestLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            requestLocationPermissions()
        }
    }

    private fun requestLocationPermissions() {
        locationPermissionRequestLauncher.launch(
            Manifest.permission.ACCESS_FINE_LOCATION,
        )
    }

    /**
     * Shows the dialog only when the status is CAN_ASK_PERMISSION; any other status leaves the
     * denial silent. Continuing relaunches the fine-location request, whose denial can bring this
     * dialog back. This can repeat until the user grants the permission or the status changes.
     */
    private fun showRequestLocationPermissionRationale() {
        val locationPermissionStatus =
            activity?.let { ctx ->
                ctx.permissionStatus(
                    permission = Manifest.permission.ACCESS_FINE_LOCATION,
                )
            }

        if (locationPermissionStatus == CAN_ASK_PERMISSION) {
            context?.let {
                create(
                    context = it,
                    config = SkDialogConfig(
                        featuredImage = R.drawable.ic_location_permission,
                        title = R.string.we_need_to_know_your_location,
                        body = R.string.location_permission_request_body_initial_request,
                        primaryButtonText = R.string.positive_continue,
                    ),
                    object : SKDialog.OnDialogClickListener {
                        override fun onPrimaryClickListener(dialog: AlertDialog) {
                            // The dialog is dismissed before the system permission prompt appears,
                            // so the two are not on screen together.
                            dialog.dismiss()
                            locationPermissionRequestLauncher.launch(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                            )
                        }

                        // The config sets no secondary button text; if a secondary click does
                        // arrive, it only closes the dialog.
                        override fun onSecondaryClickListener(dialog: AlertDialog) {
                            dialog.dismiss()
                        }
                    },
                )
            }
        }
    }

    /**
     * Layout resource for this screen; binding binds views from the same layout_home.
     */
    override val layout: Int
        get() = R.layout.layout_home

    override val viewName: AnalyticsScreenName get() = AnalyticsScreenName.HOME

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so connection changes are handled only while
        // the screen is in the foreground.
        cancelConnectionChangedBroadcast()
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume, balanced by the cancel in onPause.
        registerConnectionChangedBroadcast()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        requireNavigation(true)
        requireToolbar(false)

        // The permission chain starts before the click listeners are set, so a system prompt can
        // appear before the buttons respond.
        initialisePermissionsRequestFlow()
        initClickListeners()
    }

    /**
     * All four view model streams are observed on the main thread because their handlers show
     * dialogs and touch views. A false from canRequestPermission is ignored.
     */
    override fun subscriptions(): Array<Disposable> =
        listOf(
            viewModel.delegator.loading().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    handleLoading(it)
                },
            viewModel.delegator.error().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showErrorMessage(it)
                },
            viewModel.delegator.permissionStatus().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Each emission either launches a module or shows the settings dialog.
                    handleNavigation(it)
                },
            viewModel.delegator.canRequestPermission().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it) {
                        displayBackgroundLocationPermissionDialog()
                    }
                },
        ).toTypedArray()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
