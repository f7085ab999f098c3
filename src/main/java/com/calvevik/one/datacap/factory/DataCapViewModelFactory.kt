/*
 * Builds a DataCapViewModel from the given configuration. modelClass is ignored, so every request
 * gets this same view model type.
 */
package com.calvevik.one.datacap.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvevik.one.core.model.domain.configuration.datacap.DataCapConfiguration
import com.calvevik.one.datacap.presentation.DataCapViewModel

class DataCapViewModelFactory(private val dataCapConfiguration: DataCapConfiguration) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = DataCapViewModel(dataCapConfiguration) as T
}
