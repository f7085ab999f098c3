/*
 * Builds a MapsViewModel around the given ResultRepository whenever a ViewModelProvider asks this
 * factory for a view model.
 */
package com.calvevik.one.maps.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.maps.presentation.MapsViewModel

class MapsViewModelFactory(
    private val repository: ResultRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any requested class gets a MapsViewModel, and the cast is unchecked.
        return MapsViewModel(repository) as T
    }
}
