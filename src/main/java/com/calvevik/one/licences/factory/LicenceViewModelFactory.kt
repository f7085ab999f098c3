/*
 * Ignores modelClass and always builds a LicenceViewModel from the repository, cast unchecked to
 * T. It fits only callers that request that class.
 */
package com.calvevik.one.licences.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calvevik.one.licences.model.repository.LicenceRepository
import com.calvevik.one.licences.presentation.LicenceViewModel

class LicenceViewModelFactory(private val licenceRepository: LicenceRepository) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LicenceViewModel(licenceRepository) as T
    }
}
