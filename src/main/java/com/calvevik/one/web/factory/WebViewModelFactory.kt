/*
 * Builds every requested view model as a new WebViewModel, whatever model class is asked for.
 */
package com.calvevik.one.web.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvevik.one.web.presentation.WebViewModel

class WebViewModelFactory : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T = WebViewModel() as T
}
