/*
 * ViewModel with no state or methods, extending BaseViewModel.
 */
package com.calvevik.one.speed_test.ui.submissionConfirmation

import com.calvevik.one.core.base.BaseViewModel

class SubmissionConfirmationViewModel : BaseViewModel()
