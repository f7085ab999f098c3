package com.calvevik.one.onboarding.presentation

import androidx.lifecycle.ViewModel

/** The onboarding pager keeps no state of its own; the screens hold the view model for their scope. */
class OnboardingViewModel : ViewModel()
