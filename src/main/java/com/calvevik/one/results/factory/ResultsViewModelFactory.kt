/*
 * Gives ViewModelProvider a ResultsViewModel built around the supplied ResultRepository.
 */
package com.calvevik.one.results.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.results.presentation.ResultsViewModel

class ResultsViewModelFactory(
    private val repository: ResultRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not checked; the new ResultsViewModel is cast to T unchecked.
        return ResultsViewModel(repository) as T
    }
}
