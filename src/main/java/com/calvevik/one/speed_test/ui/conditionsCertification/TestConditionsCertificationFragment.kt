/*
 * Shows a screen with two confirmation checkboxes and a continue button, then opens
 * TestConditionsFragment through the injected navigator when continue is pressed. Each checkbox
 * change stores its state in the view model and recomputes the button state, so the button needs
 * both boxes checked. The toolbar is shown with a title and no back button while the fragment is
 * started, and hidden again on stop.
 */
package com.calvevik.one.speed_test.ui.conditionsCertification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.calvevik.one.core.base.BaseFragment
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.speed_test.R
import com.calvevik.one.speed_test.databinding.LayoutTestConditionsCertificationBinding
import com.calvevik.one.speed_test.ui.testCondtions.TestConditionsFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TestConditionsCertificationFragment : Hilt_TestConditionsCertificationFragment<TestConditionsCertificationViewModel>() {

    @Inject
    lateinit var screenNavigator: ScreenNavigator

    override val layout: Int
        get() = R.layout.layout_test_conditions_certification

    override val viewName: AnalyticsScreenName
        get() = AnalyticsScreenName.TEST_CONDITIONS_1

    private val binding by viewBinding(LayoutTestConditionsCertificationBinding::bind)

    /**
     * Scoped to this fragment by viewModels(), so the two confirmation flags are held here rather
     * than in the views.
     */
    private val viewModel: TestConditionsCertificationViewModel by viewModels()

    override fun onStart() {
        requireToolbar(requireToolbar = true, requireBack = false, toolbarTitle = R.string.test_conditions_certification)

        super.onStart()
    }

    override fun onStop() {
        // Turns the toolbar off when the screen leaves the foreground, undoing the setup done in
        // onStart.
        requireToolbar(false)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initConfirmCheckboxes()
        initClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun initClickListeners() {
        binding.btnContinue.setOnClickListener {
            screenNavigator.pushFragment(TestConditionsFragment(), animate = true)
        }
    }

    private fun initConfirmCheckboxes() {
        binding.cbAuthedUser.setOnCheckedChangeListener { _, checked ->
            viewModel.authedUserConfirmed = checked
            updateButtonState()
        }

        binding.cbConfirmCellularData.setOnCheckedChangeListener { _, checked ->
            viewModel.cellularDataConfirmed = checked
            updateButtonState()
        }
    }

    private fun updateButtonState() {
        // Enabled only when both flags are true; checking just cbAuthedUser leaves the button
        // disabled until cbConfirmCellularData is checked too, and unchecking either disables it
        // again.
        binding.btnContinue.isEnabled =
            viewModel.cellularDataConfirmed && viewModel.authedUserConfirmed
    }
}
