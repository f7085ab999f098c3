package com.calvevik.one.settings.ui.schedulerOptions

import com.calvevik.one.core.base.BaseViewModel

/** The scheduler options page only navigates; the view model holds nothing. */
class SchedulerOptionsViewModel : BaseViewModel()
