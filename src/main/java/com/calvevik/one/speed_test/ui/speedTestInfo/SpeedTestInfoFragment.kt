/*
 * Shows the speed test info screen. When its view is created, it records through the view model
 * that the info has been seen, and its two click targets launch the speed test module or the
 * privacy policy module. The toolbar is shown with a back button and a title in onStart and hidden
 * again in onStop, so it is visible only while the fragment is started.
 */
package com.calvevik.one.speed_test.ui.speedTestInfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.databinding.LayoutSpeedTestInfoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpeedTestInfoFragment : Hilt_SpeedTestInfoFragment<SpeedTestInfoViewModel>() {
    private val viewModel: SpeedTestInfoViewModel by viewModels()
    override val viewName: AnalyticsScreenName
        get() = AnalyticsScreenName.SPEED_TEST_INFO
    private val binding by viewBinding(LayoutSpeedTestInfoBinding::bind)

    override val layout: Int get() = R.layout.layout_speed_test_info

    override fun onStart() {
        requireToolbar(
            requireToolbar = true,
            requireBack = true,
            toolbarTitle = R.string.speed_test
        )
        super.onStart()
    }

    override fun onStop() {
        requireToolbar(requireToolbar = false)
        super.onStop()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so the seen flag is set as soon as the screen is
        // shown, before the user taps anything.
        viewModel.setHasSeenInfo()

        initClickListeners()
    }

    private fun initClickListeners() {
        binding.btnStart.setOnClickListener {
            launchModule(Module.SPEED_TEST)
        }

        binding.txtPrivacyPolicy.setOnClickListener {
            launchModule(Module.PRIVACY_POLICY)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
