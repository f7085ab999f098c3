/*
 * Shows the scheduler settings screen: a switch that turns background tests on or off, and a list
 * of config items that comes from the view model's delegator. onViewCreated builds the adapter,
 * wires the continue button and then asks the view model to load the stored config. The loaded
 * values come back on the main thread through subscriptions(): the list goes into the adapter, and
 * the enabled flag sets the switch. The switch gets its change listener only after that, and every
 * later toggle writes the flag into the view model and saves the whole config.
 */
package com.calvevik.one.settings.ui.schedulerConfig

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutSchedulerConfigBinding
import com.calvevik.one.settings.ui.settings.adapter.ConfigAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

@AndroidEntryPoint
class SchedulerConfigFragment : Hilt_SchedulerConfigFragment<SchedulerConfigViewModel>() {

    private val viewModel: SchedulerConfigViewModel by viewModels()
    private val binding: LayoutSchedulerConfigBinding by viewBinding(LayoutSchedulerConfigBinding::bind)
    override val layout = R.layout.layout_scheduler_config
    override val viewName = AnalyticsScreenName.SCHEDULER_INPUT

    /**
     * Set in initAdapter. The schedulerConfig subscription calls submitList on it, so a list that
     * arrives before onViewCreated has run would hit an uninitialised property.
     */
    private lateinit var configAdapter: ConfigAdapter

    private fun initAdapter() {

        // The view model is the item listener, so item clicks reach onConfigItemClickListener,
        // which picks the controller for the clicked item.
        configAdapter = ConfigAdapter(
            itemListener = viewModel
        )

        binding.recyclerSchedulerConfig.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = configAdapter
        }
    }

    private fun initClickListeners() {
        binding.btnContinue.setOnClickListener {
            // Shown only during onboarding; it marks the onboarding gate complete.
            setOnboardingGate(OnboardingGate.COMPLETE)
        }
    }

    private fun initSwitch(isEnabled: Boolean) {
        // On the first emission no change listener is attached yet, so writing the loaded value
        // here does not count as a user toggle and does not start a save. The list is hidden
        // whenever scheduling is off.
        binding.switchEnableBackgroundTest.isChecked = isEnabled
        binding.recyclerSchedulerConfig.isVisible = isEnabled
        initSwitchCheckedChangedListener()
    }

    private fun initSwitchCheckedChangedListener() {
        binding.switchEnableBackgroundTest.setOnCheckedChangeListener { _, isChecked ->
            viewModel.schedulerEnabled = isChecked
            // The flag is stored in the view model before updateConfig runs, so the save sends the
            // value just chosen rather than the previous one.
            binding.recyclerSchedulerConfig.isVisible = isChecked
            viewModel.updateConfig()
        }
    }

    private fun initViewByArgs() {
        // A missing bundle or a missing key both give false, which hides the continue button.
        val isOnboarding = arguments?.getBoolean("is::onboarding") == true

        if (isOnboarding) {
            binding.btnContinue.isVisible = true
        } else {
            binding.btnContinue.isVisible = false
        }
    }

    override fun onStart() {
        requireToolbar(
            requireToolbar = true,
            requireBack = true,
            toolbarTitle = R.string.test_scheduler
        )
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        requireToolbar(
            requireToolbar = true,
            requireBack = true,
            toolbarTitle = R.string.test_scheduler
        )
    }

    override fun onPause() {
        // Hides the toolbar when the screen is left; onStart and onResume request it again when
        // the screen returns.
        requireToolbar(requireToolbar = false)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewByArgs()
        initAdapter()
        initClickListeners()
        // Starts the load. The results arrive later through the delegator streams subscribed in
        // subscriptions(), not as a return value.
        with(viewModel) {
            initialiseConfig()
        }
    }

    /**
     * The view model does its work on the io scheduler, so every stream here is moved to the main
     * thread before it touches views.
     */
    override fun subscriptions() = with(viewModel.delegator) {
        arrayOf(
            loading()
                .observeOn(mainThread())
                .subscribe {
                    handleLoading(it)
                },
            error()
                .observeOn(mainThread())
                .subscribe {
                    showErrorMessage(it)
                },
            schedulerConfig()
                .observeOn(mainThread())
                .subscribe {
                    configAdapter.submitList(it)
                },
            schedulerEnabled()
                .observeOn(mainThread())
                .subscribe {
                    initSwitch(it)
                },
        )
    }
}
