package com.calvevik.one.settings.ui.contact

import com.calvevik.one.core.base.BaseViewModel

/** The contact page reads its URL from its arguments; the view model holds nothing. */
class ContactViewModel : BaseViewModel()
