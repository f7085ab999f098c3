/*
 * Builds a ResultDetailsViewModel from a Remote Config instance and a result repository, either of
 * which may be null.
 */
package com.calvevik.one.result.details.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.result.details.presentation.ResultDetailsViewModel

class ResultDetailsViewModelFactory(
    private val remoteConfig: FirebaseRemoteConfig?,
    private val repository: ResultRepository?
) : ViewModelProvider.Factory {
    /**
     * Returns a ResultDetailsViewModel whatever modelClass is requested, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ResultDetailsViewModel(remoteConfig, repository) as T
    }
}
