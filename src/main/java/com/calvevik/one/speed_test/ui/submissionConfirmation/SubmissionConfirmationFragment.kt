/*
 * Shows a confirmation screen that fills two text labels from the string arguments "arg::test::id"
 * and "arg::connection_type", each inserted into its own format resource. The toolbar is set up in
 * onStart and set again with false in onStop, so it only changes while the fragment is started.
 * The test-again button and the system back press both end the screen the same way, by calling
 * completeModule.
 */
package com.calvevik.one.speed_test.ui.submissionConfirmation

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.databinding.LayoutSubmissionConfirmationBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubmissionConfirmationFragment : Hilt_SubmissionConfirmationFragment<SubmissionConfirmationViewModel>() {

    private val viewModel: SubmissionConfirmationViewModel by viewModels()
    private val binding: LayoutSubmissionConfirmationBinding by viewBinding(LayoutSubmissionConfirmationBinding::bind)
    override val layout: Int get() = R.layout.layout_submission_confirmation
    override val viewName: AnalyticsScreenName get() = AnalyticsScreenName.CHALLENGE_COMPLETE

    override fun onStart() {
        requireToolbar(true, false, R.string.fcc_challenge)
        super.onStart()
    }

    override fun onStop() {
        requireToolbar(false)
        super.onStop()
    }

    private fun initCLickListeners() {
        with(binding) {
            btnTestAgain.setOnClickListener {
                completeModule()
            }
        }
    }

    private fun registerOnBackListener() {
        activity?.let {
            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed, and a recreated view registers one fresh callback instead of stacking
            // duplicates. Because it is enabled, back presses run completeModule in place of the
            // default back navigation.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true){
                override fun handleOnBackPressed() {
                    completeModule()
                }
            })
        }
    }

    private fun setViewByArgs() {
        with(binding) {
            txtTestId.text = String.format(getString(R.string.test_id_placeholder), arguments?.getString("arg::test::id"))
            txtConnectionType.text = String.format(getString(R.string.connection_type_placeholder), arguments?.getString("arg::connection_type"))
        }
    }

    /**
     * These steps all use binding, so they run here, once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViewByArgs()
        initCLickListeners()
        registerOnBackListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
