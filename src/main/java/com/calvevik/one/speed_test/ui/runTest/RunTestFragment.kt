/*
 * Runs the speed test screen. It shows the test rows, wires the run button, back press and bottom
 * navigation, and reacts to the streams from the view model's delegator. A tap on the button
 * before completion asks the view model for data limits, and the dataLimits() stream either shows
 * a confirmation dialog or starts the test sequence with the submission category from the
 * arguments. testRunning() updates then switch the button, the connection broadcast and the quit
 * dialog. The view model keeps the state that outlives the view: the running and complete flags, a
 * pending bottom nav selection and the quit dialog.
 */
package com.calvevik.one.speed_test.ui.runTest

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.android.model.SKSubmissionCategory
import com.calvevik.one.core.base.BaseActivity
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.uiComponents.dialog.SKDialog
import com.calvevik.one.core.uiComponents.dialog.SkDialogConfig
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.schedulersProvider.BottomNavigationListener
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.core.view.adapter.test.TestAdapter
import com.calvevik.one.core.view.adapter.test.model.ResultInfoUi
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.databinding.LayoutRunTestBinding
import com.calvevik.one.speed_test.ui.submissionConfirmation.SubmissionConfirmationFragment
import com.calvevik.one.speed_test_runner.domain.model.TestValidation
import com.calvevik.one.speed_test_runner.domain.model.TestValidationEvent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Hilt generates the base class, which takes the view model type. The class also listens for
 * bottom nav selections so it can lock navigation while tests run.
 */
@AndroidEntryPoint
class RunTestFragment : Hilt_RunTestFragment<RunTestViewModel>(), BottomNavigationListener {
    override val layout: Int
        get() = R.layout.layout_run_test

    override val viewName: AnalyticsScreenName
        get() = AnalyticsScreenName.TEST

    /**
     * The view model is scoped to the fragment, so the flags, the pending selection and the dialog
     * reference kept on it outlive recreation of the view.
     */
    private val viewModel: RunTestViewModel by viewModels()
    private val binding: LayoutRunTestBinding by viewBinding(LayoutRunTestBinding::bind)
    /**
     * Set in initAdapter during onViewCreated. The tests() subscription uses it, so it must be set
     * before that stream emits.
     */
    private lateinit var testAdapter: TestAdapter

    @Inject
    lateinit var screenNavigator: ScreenNavigator

    // region -- Framework Methods --
    override fun onStart() {
        requireToolbar(
            requireToolbar = true,
            requireBack = true,
            toolbarTitle = R.string.run_test
        )
        // While a run is in progress, setButtonState(true) has cancelled the broadcast. Skipping
        // registration here keeps it off when the fragment restarts mid-run.
        if (!viewModel.testsRunning) {
            registerConnectionChangedBroadcast()
        }
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Paired with the registration in onViewCreated, onStart and setButtonState, so no broadcast is
        // held while stopped.
        cancelConnectionChangedBroadcast()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerConnectionChangedBroadcast()
        (activity as? BaseActivity)?.supplyBottomNavListener(this)
        initAdapter()
        initClickListeners()
        registerOnBackListener()
        viewModel.initialiseTests()
    }

    /**
     * Removes the listener and unlocks the bottom nav so it does not stay locked after this view
     * is gone during a run.
     */
    override fun onDestroyView() {
        (activity as? BaseActivity)?.apply {
            removeBottomNavListener()
            applyBottomNavLock(false)
        }
        super.onDestroyView()
    }

    /**
     * The selection is stored so the quitTests() handler can move to it after the user quits. The
     * lock follows the running flag, so the nav is unlocked again once no test is running.
     */
    override fun onBottomNavigationSelected(selectedItem: Int) {
        viewModel.selectedBottomNavItem = selectedItem
        (activity as? BaseActivity)?.applyBottomNavLock(viewModel.testsRunning)
        if (viewModel.testsRunning) {
            showQuitDialog()
        }
    }

    // endregion

    // region -- Custom Methods --
    private fun initClickListeners() = with(binding) {
        btnRunTest.setOnClickListener {
            // Before completion the tap goes through the data-limits check, whose answer comes
            // back on dataLimits(). After completion the same button acts as Finish or Test again.
            if (!viewModel.testsComplete) {
                viewModel.displayDataLimitsDialog()
            } else {
                determineNavigation()
            }
        }
    }

    private fun initAdapter() = with(binding) {
        testAdapter = TestAdapter()
        recyclerTests.adapter = testAdapter
        recyclerTests.layoutManager = LinearLayoutManager(recyclerTests.context)
        // With no animator, the many list updates from tests() are applied without change
        // animations.
        recyclerTests.itemAnimator = null
    }

    private fun registerOnBackListener() {
        // Tied to viewLifecycleOwner, so the callback is removed along with the view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (viewModel.testsRunning) {
                        showQuitDialog()
                    } else {
                        // Disabling this callback first lets the re-dispatched back press reach
                        // the next handler instead of coming back here.
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            }
        )
    }

    private fun determineNavigation() {
        // Consumer challenge results are fetched first, and the confirmation screen opens only
        // when resultInfo() emits. Every other category completes the module at once.
        if (submissionCategory == SKSubmissionCategory.CONSUMER_CHALLENGE) {
            viewModel.fetchTestResult()
        } else {
            completeModule()
        }
    }

    private fun navigateToConfirmation(resultInfo: ResultInfoUi?) {
        // If resultInfo is null, both arguments are put in the bundle as null.
        val args = bundleOf(
            "arg::test::id" to resultInfo?.testId,
            "arg::connection_type" to resultInfo?.connectionType
        )
        screenNavigator.pushFragment(SubmissionConfirmationFragment(), args, true)
    }

    /**
     * The loading flag is the running flag from testRunning(). Clearing the text leaves only the
     * progress indicator on the disabled button.
     */
    private fun setButtonState(loading: Boolean) = with(binding) {
        if (loading) {
            btnRunTest.isEnabled = false
            btnRunTest.text = null
            txtRunningTests.visibility = View.VISIBLE
            progressButton.visibility = View.VISIBLE
            cancelConnectionChangedBroadcast()
        } else {
            btnRunTest.isEnabled = true
            btnRunTest.text =
                if (viewModel.testsComplete) buttonTitle else getString(R.string.run_test)
            txtRunningTests.visibility = View.GONE
            progressButton.visibility = View.GONE
            registerConnectionChangedBroadcast()
        }
    }

    /**
     * Closes the dialog only once the run has ended, and clears the reference so a later check
     * does not see a stale dialog.
     */
    private fun dismissQuitDialog(testRunning: Boolean) {
        if (!testRunning) {
            if (viewModel.quitTestDialog?.isShowing == true) {
                viewModel.quitTestDialog?.dismiss()
                viewModel.quitTestDialog = null
            }
        }
    }

    /**
     * The config is force-unwrapped, so every validation event sent here must carry an
     * errorDialogConfig.
     */
    private fun showErrorDialog(testValidation: TestValidationEvent) {
        context?.let {
            SKDialog.create(
                context = it,
                config = testValidation.errorDialogConfig!!,
                listener = object : SKDialog.OnDialogClickListener {
                    override fun onPrimaryClickListener(dialog: AlertDialog) {
                        handleErrorClick(testValidation.reason)
                        dialog.dismiss()
                    }

                    override fun onSecondaryClickListener(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                }
            )
        }
    }

    /**
     * A null config shows nothing and starts no test.
     */
    private fun displayDataLimitsDialog(config: SkDialogConfig?) {
        context?.let {
            if (config != null) {
                SKDialog.create(
                    context = it,
                    config = config,
                    listener = object : SKDialog.OnDialogClickListener {
                        override fun onPrimaryClickListener(dialog: AlertDialog) {
                            // Without a submission category in the arguments, the dialog only
                            // closes.
                            submissionCategory?.let { category ->
                                viewModel.beginTestSequence(
                                    submissionCategory = category
                                )
                            }
                            dialog.dismiss()
                        }

                        override fun onSecondaryClickListener(dialog: AlertDialog) {
                            dialog.dismiss()
                        }
                    }
                )
            }
        }
    }

    // endregion

    // region -- Utils --
    private fun showQuitDialog() {
        context?.let {
            // The dialog is kept on the view model so dismissQuitDialog can close it when
            // testRunning() reports the run has stopped.
            viewModel.quitTestDialog = SKDialog.create(
                context = it,
                config = SkDialogConfig(
                    title = R.string.quit_confirmation,
                    body = R.string.quit_test_copy,
                    primaryButtonText = R.string.continue_test,
                ),
                listener = object : SKDialog.OnDialogClickListener {
                    override fun onPrimaryClickListener(dialog: AlertDialog) {
                        dialog.dismiss()
                    }

                    override fun onSecondaryClickListener(dialog: AlertDialog) {}
                }
            )
        }
    }

    private fun handleErrorClick(reason: TestValidation) {
        when (reason) {
            TestValidation.FAILED_WIFI_ENABLED -> {
                // On Android 10 and later the app opens the system Wi-Fi panel for the user. Below
                // that, the view model turns Wi-Fi off directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val panelIntent =
                        Intent(Settings.Panel.ACTION_WIFI)
                    startActivity(panelIntent)
                } else {
                    viewModel.disableWifi()
                }
            }

            TestValidation.FAILED_MOBILE_DATA_DISABLED -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val panelIntent =
                        Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
                    startActivity(panelIntent)
                } else {
                    startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                }
            }

            // Opens the airplane mode settings screen on every API level.
            TestValidation.FAILED_AIRPLANE_MODE_ENABLED -> {
                val airplaneMode = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
                startActivity(airplaneMode)
            }

            else -> Unit
        }
    }

    /**
     * API 33 and later use the typed lookup. Older versions use a safe cast, so a missing key,
     * missing arguments or a value of another type all give null.
     */
    private val submissionCategory: SKSubmissionCategory?
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(
                    "submission::category",
                    SKSubmissionCategory::class.java
                )
            } else {
                it.getSerializable("submission::category") as? SKSubmissionCategory
            }
        }

    private val buttonTitle: String
        get() = if (submissionCategory == SKSubmissionCategory.CONSUMER_CHALLENGE) {
            getString(R.string.finish)
        } else {
            getString(R.string.test_again)
        }

    // endregion

    // region -- Subscriptions --
    override fun subscriptions() = with(viewModel.delegator) {
        // Every stream is observed on the main thread because each handler touches views, dialogs
        // or navigation.
        arrayOf(
            loading()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loading -> handleLoading(loading) },
            error()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { error -> showErrorMessage(error) },
            testRunning()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { running ->
                    setButtonState(running)
                    // The same update that restores the button also closes any quit dialog left
                    // open when the run ends.
                    dismissQuitDialog(running)
                },
            tests()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { tests -> testAdapter.submitList(tests) },
            resultInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result -> navigateToConfirmation(result) },
            quitTests()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A bottom nav tap made during a run is carried out after the quit. Without
                    // one, the module completes.
                    if (viewModel.selectedBottomNavItem != null) {
                        selectBottomNavItem(viewModel.selectedBottomNavItem!!)
                    } else {
                        completeModule()
                    }
                },
            testValidation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event -> showErrorDialog(event) },
            dataLimits()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { dataLimitsEvent ->
                    with(dataLimitsEvent) {
                        // When limits apply, the dialog's primary button starts the sequence.
                        // Otherwise the sequence starts at once, but only if a submission category
                        // is present.
                        if (required) {
                            displayDataLimitsDialog(dialogConfig)
                        } else {
                            submissionCategory?.let { viewModel.beginTestSequence(it) }
                        }
                    }
                }
        )
    }

    // endregion
}
