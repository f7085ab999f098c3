/*
 * Shows the challenge test info screen: once its view exists it records through the view model
 * that the info was seen, and its start button launches the challenge module. A toolbar titled
 * with the challenge string is requested while the fragment is started and released when it stops.
 */
package com.calvevik.one.speed_test.ui.challengeInfo

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calvevik.one.core.navigation.model.Module
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.databinding.LayoutChallengeTestInfoBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChallengeTestInfoFragment : Hilt_ChallengeTestInfoFragment<ChallengeTestInfoViewModel>() {

    override val layout: Int
        get() = R.layout.layout_challenge_test_info

    private val binding by viewBinding(LayoutChallengeTestInfoBinding::bind)

    private val viewModel: ChallengeTestInfoViewModel by viewModels()

    override val viewName: AnalyticsScreenName
        get() = AnalyticsScreenName.CHALLENGE_TEST_INFO

    override fun onStart() {
        requireToolbar(true, true, R.string.fcc_challenge)
        super.onStart()
    }

    override fun onStop() {
        // Releases the toolbar requested in onStart, so the two calls pair up across each start
        // and stop cycle.
        requireToolbar(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so coming back to the screen or recreating it calls
        // setHasSeenInfo again.
        viewModel.setHasSeenInfo()
        initClickListeners()
    }

    private fun initClickListeners() {
        with(binding) {
            btnStart.setOnClickListener {
                launchModule(Module.CHALLENGE)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
