/*
 * Shows a data-limit choice during onboarding: the user either opens the full limit editor or
 * keeps a 1 GB limit, which the view model saves. Full screen stays on while the screen is
 * visible. Loading, error and limit-saved events come from the view model's delegator and are
 * handled on the main thread. A saved limit moves onboarding to gate two.
 */
package com.calvevik.one.settings.ui.dataLimitOptions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutDataLimitOptionsBinding
import com.calvevik.one.settings.ui.dataLimits.DataLimitsFragment
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import schedulers.MainScheduler

@AndroidEntryPoint
class DataLimitOptionsFragment : Hilt_DataLimitOptionsFragment<DataLimitOptionsViewModel>() {

    @Inject
    lateinit var screenNavigator: ScreenNavigator

    private val viewModel: DataLimitOptionsViewModel by viewModels()
    private val binding: LayoutDataLimitOptionsBinding by viewBinding(LayoutDataLimitOptionsBinding::bind)
    override val layout: Int get() = R.layout.layout_data_limit_options
    override val viewName: AnalyticsScreenName get() = AnalyticsScreenName.DATA_LIMIT

    /**
     * Paired with onStart and onResume: full screen is switched on while this screen is shown and
     * switched off when it pauses.
     */
    override fun onPause() {
        setFullScreen(false)
        super.onPause()
    }

    override fun onStart() {
        setFullScreen(true)
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // This is applied again in onResume because a pause switches full screen off, and resuming
        // from a pause does not pass through onStart.
        setFullScreen(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireNavigation(false)
        initClickListeners()
    }

    /**
     * Each stream is moved to the main scheduler because the view model's work, and therefore its
     * emissions, runs on the IO scheduler.
     */
    override fun subscriptions(): Array<Disposable> {

        val delegator = viewModel.delegator

        return arrayOf(

            delegator.loading().observeOn(MainScheduler.main()).subscribe {
                handleLoading(it)
            },

            delegator.error().observeOn(MainScheduler.main()).subscribe {
                showErrorMessage(it)
            },

            delegator.dataLimitsSet().observeOn(MainScheduler.main()).subscribe {
                // The event payload is ignored, so any successful save advances the gate. This
                // includes the 1 GB default chosen here.
                setOnboardingGate(OnboardingGate.GATE_TWO)
            },

            )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initClickListeners() {
        binding.btnChangeDataLimits.setOnClickListener {
            // The editor is opened with the onboarding flag set to true, so it runs in onboarding
            // mode rather than as a plain settings screen.
            screenNavigator.pushFragment(
                fragment = DataLimitsFragment(),
                args = bundleOf(
                    IS_ONBOARDING_KEY to true
                )
            )
        }
        binding.btnKeepLimit.setOnClickListener {
            // Nothing changes on screen until the delegator emits. Success triggers the gate
            // change, and failure shows an error message.
            viewModel.setDataLimitTo1Gb()
        }
    }

    companion object {
        private const val IS_ONBOARDING_KEY = "is::onboarding"
    }

}
