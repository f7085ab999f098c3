/*
 * Gives ViewModelProvider a new OnboardingViewModel for any requested class, returned through an
 * unchecked cast to T.
 */
package com.calvevik.one.onboarding.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.calvevik.one.onboarding.presentation.OnboardingViewModel

class OnboardingViewModelFactory : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return OnboardingViewModel() as T
    }
}
