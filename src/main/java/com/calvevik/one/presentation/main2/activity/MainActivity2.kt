/*
 * Hosts the main screen: a fragment container with a toolbar, bottom navigation, a progress bar
 * and a mobile-data banner, all driven by the activity-scoped MainActivity2ViewModel. Taps,
 * onboarding gates, module launches and the navigation lock go into the view model. The view model
 * answers through its delegator's streams, which subscriptions observes on the main thread to
 * toggle loading, replace the root fragment or push a new one. The overridden hooks let callers
 * show or hide the bars, lock navigation or listen to selections. When launched from a
 * notification, onCreate opens that test's results; otherwise it asks for the onboarding state.
 */
package com.calvevik.one.presentation.main2.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings

import androidx.activity.viewModels
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.calvevik.one.R
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.util.schedulersProvider.BottomNavigationListener
import com.calvevik.one.databinding.ActivityMain2Binding
import com.calvevik.one.home.ui.home.HomeFragment
import com.calvevik.one.settings.ui.settings.SettingsFragment
import com.calvevik.one.testHistory.ui.testHistory.TestHistoryFragment
import com.calvevik.one.testHistory.ui.testResults.TestResultsFragment

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

@AndroidEntryPoint
class MainActivity2 : Hilt_MainActivity2() {

    /**
     * The lazy does no locking, so the first access must be on the main thread; every access here
     * is in a lifecycle call, a view listener or a stream observed on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMain2Binding.inflate(layoutInflater)
    }
    /**
     * Activity-scoped, so the view model and its bottomNavLocked flag survive configuration
     * changes.
     */
    private val viewModel: MainActivity2ViewModel by viewModels()

    /**
     * Stays set until removeBottomNavListener clears it.
     */
    private var bottomNavListener: BottomNavigationListener? = null

    private fun initBottomNavigation() {
        binding.bottomNavigation.setOnItemSelectedListener { menuItem ->
            val currentItemId = binding.bottomNavigation.selectedItemId
            // The listener is told before the lock and reselection checks, so it also hears taps
            // that navigate nowhere.
            bottomNavListener?.onBottomNavigationSelected(menuItem.itemId)
            // Returning false keeps the current selection, e.g. tapping Settings while on
            // Settings, or any tap while locked, pushes nothing.
            if (!viewModel.bottomNavLocked && currentItemId != menuItem.itemId) {
                val result: Boolean = when (menuItem.itemId) {
                    R.id.navHome -> {
                        // Home replaces the root, while history and settings are pushed; none
                        // animates.
                        screenNavigator.setRootFragment(HomeFragment(), animate = false)
                        true
                    }
                    R.id.navHistory -> {
                        screenNavigator.pushFragment(
                            TestHistoryFragment(),
                            animate = false
                        )
                        true
                    }
                    R.id.navSettings -> {
                        screenNavigator.pushFragment(SettingsFragment(), animate = false)
                        true
                    }
                    else -> {
                        // Unknown ids are refused, so the menu selection does not move.
                        false
                    }
                }

                return@setOnItemSelectedListener result
            }

            false
        }
    }

    private fun initClickListeners() {
        binding.viewSwitchMobileData.root.setOnClickListener {
            // From Android Q apps cannot switch Wi-Fi off themselves, so the system Wi-Fi panel is
            // opened instead; older versions call disableWifi.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                startActivity(Intent(Settings.Panel.ACTION_WIFI))
            } else {
                viewModel.disableWifi()
            }
        }
    }

    private fun navigateToResult() {
        // Null if the extra is missing or not a string; the null is passed on to the results
        // fragment as is.
        val testId = intent.extras?.getString("key::notification::id")

        screenNavigator.apply {
            // Home goes under the results screen, so going back from the results lands on Home.
            pushFragment(HomeFragment(), animate = false)
            pushFragment(TestResultsFragment(), bundleOf(Pair("arg::test::id", testId)), false)
        }
    }

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initBottomNavigation()
        initClickListeners()

        // check if opening is coming from notification
        if (intent.extras?.containsKey("key::notification::id") == true) {
            // The notification path skips the onboarding state request.
            navigateToResult()
        } else {
            viewModel.getOnboardingState()
        }
    }

    override fun onBackPressed() {
        // With one back-stack entry left, finish() closes the activity; super.onBackPressed still
        // runs afterwards.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        }
        super.onBackPressed()
    }

    // endregion

    override val layout: Int
        get() = R.layout.activity_main_2

    override fun fragmentContainerRes(): Int? = R.id.fragment_container

    // region connection

    override fun registerConnectionChangedBroadcast() {
        // Reads the current connection before registering, so the banner state does not wait for
        // the first change broadcast.
        viewModel.checkConnectionType()
        viewModel.registerConnectionChangedBroadcast(this)
    }

    override fun cancelConnectionChangedBroadcast() {
        // Hidden here because, once the broadcast is cancelled, no event would hide it later.
        binding.viewSwitchMobileData.root.isVisible = false
        viewModel.cancelConnectionChangedBroadcast()
    }

    // endregion

    // region bars

    override fun requireNavigation(requireNavigation: Boolean?) {
        // Null counts as false and hides the navigation.
        binding.bottomNavigation.isVisible = requireNavigation == true
    }

    override fun requireToolbar(
        requireToolbar: Boolean?,
        requireBack: Boolean?,
        @StringRes toolbarTitle: Int?
    ) {
        // Null counts as false and hides the toolbar.
        if (requireToolbar == true) {
            binding.topAppBar.isVisible = true
            binding.topAppBar.apply {
                if (requireBack == true) {
                    // The arrow uses onBackPressed, so the one-entry finish rule applies to it
                    // too.
                    setNavigationOnClickListener { onBackPressed() }
                    setNavigationIcon(R.drawable.ic_arrow_back)
                } else {
                    navigationIcon = null
                }
                // A null resource id clears the title.
                title = toolbarTitle?.let { getString(it) }
            }
        } else {
            binding.topAppBar.isVisible = false
        }
    }

    override fun applyBottomNavLock(lock: Boolean) {
        // Read by the bottom navigation listener on every tap.
        viewModel.bottomNavLocked = lock
    }

    override fun removeBottomNavListener() {
        bottomNavListener = null
    }

    override fun supplyBottomNavListener(listener: BottomNavigationListener) {
        bottomNavListener = listener
    }

    override fun selectBottomNavItem(@IdRes item: Int) {
        // Setting selectedItemId runs the item-selected listener, so the same lock and reselection
        // checks apply to programmatic selection.
        binding.bottomNavigation.selectedItemId = item
    }

    // endregion

    // region loading

    override fun showLoading() {
        binding.progressBar.isVisible = true
    }

    override fun hideLoading() {
        binding.progressBar.isVisible = false
    }

    // endregion

    // region flow

    override fun setOnboardingGate(gate: OnboardingGate) {
        // The delegator's onboardingGateSet stream then reloads the onboarding state.
        viewModel.setOnboardingState(gate)
    }

    override fun launchModule(module: Module) {
        viewModel.invokeModuleNavigation(module)
    }

    override fun completeModule() {
        viewModel.completeModule()
    }

    // endregion

    // region rx

    override fun subscriptions(): Array<Disposable> =
        viewModel.delegator.run {
            // Every stream is moved to the main thread before it touches views or the navigator.
            arrayOf(
                // loading
                loading()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // true shows the progress bar and false hides it.
                        if (it) {
                            showLoading()
                        } else {
                            hideLoading()
                        }
                    },
                // navigate root screen
                rootScreen()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { (screen, bundle, animate) ->
                        screenNavigator.setRootFragment(screen, bundle, animate)
                    },
                // onboarding gate set, reload onboarding state
                onboardingGateSet()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { viewModel.getOnboardingState() },
                // mobile data switch banner
                switchToMobileData()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { binding.viewSwitchMobileData.root.isVisible = true },
                mobileDataConnected()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { binding.viewSwitchMobileData.root.isVisible = false },
                // show screen
                showScreen()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { (screen, bundle, animate) ->
                        screenNavigator.pushFragment(screen, bundle, animate)
                    }
            )
        }

    // endregion
}
