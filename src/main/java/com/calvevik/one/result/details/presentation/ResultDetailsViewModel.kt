/*
 * Supplies a stored test result and two Remote Config feature flags to the result details screen.
 * initialise reads the social-sharing and server-distance flags. loadResult fetches the entity on
 * the IO dispatcher and posts it. Both dependencies are nullable: without Remote Config both flags
 * are posted as null, and without a repository or an id nothing is loaded.
 */
package com.calvevik.one.result.details.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultDetailsViewModel(
    private val remoteConfig: FirebaseRemoteConfig?,
    private val repository: ResultRepository?,
) : BaseViewModel() {

    private val _sharingFeatureStatus: MutableLiveData<Boolean> = MutableLiveData()
    private val _resultEntity: MutableLiveData<ResultEntity> = MutableLiveData()
    private val _displayServerDistance: MutableLiveData<Boolean> = MutableLiveData()
    val sharingFeatureStatus: LiveData<Boolean>
        get() = _sharingFeatureStatus
    val resultEntity: LiveData<ResultEntity>
        get() = _resultEntity
    val displayServerDistance: LiveData<Boolean>
        get() = _displayServerDistance

    fun initialise() {
        // postValue delivers on the main thread later, while the next line sets its value at once,
        // so it must be called from the main thread.
        _sharingFeatureStatus.postValue(
            remoteConfig?.getBoolean("include_social_sharing")
        )
        _displayServerDistance.value = remoteConfig?.getBoolean("display_server_distance")
    }

    fun loadResult(resultId: Long?) {
        if (repository != null && resultId != null) {
            // The repository read runs on Dispatchers.IO, so the result is delivered with
            // postValue rather than by setting value.
            launch(Dispatchers.IO) {
                val resultEntity: ResultEntity? = repository.loadResultById(resultId)
                // If no result matches the id, null is posted.
                _resultEntity.postValue(resultEntity)
            }
        }
    }
}
