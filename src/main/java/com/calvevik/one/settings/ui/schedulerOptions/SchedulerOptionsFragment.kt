/*
 * Shows a full-screen scheduler options step with two choices. Edit pushes SchedulerConfigFragment
 * with an onboarding flag in its arguments, and accept sets the onboarding gate to complete. The
 * click listeners are bound in onViewCreated through the view binding, after super and after
 * navigation is switched off for this screen. Full screen is toggled across start, resume and
 * pause.
 */
package com.calvevik.one.settings.ui.schedulerOptions

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.calvevik.one.core.model.state.onboarding.OnboardingGate
import com.calvevik.one.core.navigation.ScreenNavigator
import com.calvevik.one.core.util.analytics.model.AnalyticsScreenName
import com.calvevik.one.core.util.viewBinding.viewBinding
import com.calvevik.one.settings.R
import com.calvevik.one.settings.databinding.LayoutSchedulerOptionsBinding
import com.calvevik.one.settings.ui.schedulerConfig.SchedulerConfigFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SchedulerOptionsFragment : Hilt_SchedulerOptionsFragment<SchedulerOptionsViewModel>() {

  // region PROPERTIES
  @Inject
  lateinit var screenNavigator: ScreenNavigator

  override val viewName = AnalyticsScreenName.SCHEDULER
  override val layout = R.layout.layout_scheduler_options

  /**
   * The binding is read only inside initClickListeners, which runs from onViewCreated after super
   * has run.
   */
  private val binding: LayoutSchedulerOptionsBinding by viewBinding(LayoutSchedulerOptionsBinding::bind)
  // endregion

  // region CLICK LISTENERS
  private fun initClickListeners() {
    // The config screen gets "is::onboarding" set to true, so it is opened as part of this
    // onboarding step and not as the plain settings entry.
    binding.btnEdit.setOnClickListener { screenNavigator.pushFragment(SchedulerConfigFragment(), bundleOf("is::onboarding" to true)) }

    // Accept does no navigation of its own; it only sets the gate to COMPLETE.
    binding.btnAccept.setOnClickListener { setOnboardingGate(OnboardingGate.COMPLETE) }
  }
  // endregion

  // region LIFECYCLE METHODS

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Navigation is turned off before the listeners exist, so the buttons are the way forward from
    // this screen.
    requireNavigation(requireNavigation = false)
    initClickListeners()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  override fun onStart() {
    // Full screen is switched on before super.onStart, again on each resume, and switched off in
    // onPause. Screens shown after this one therefore start out of full screen.
    setFullScreen(fullScreen = true)

    super.onStart()
  }

  override fun onResume() {
    super.onResume()
    setFullScreen(fullScreen = true)
  }

  override fun onPause() {
    setFullScreen(fullScreen = false)

    super.onPause()
  }
  // endregion
}
