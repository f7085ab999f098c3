/*
 * Holds the licence list in LiveData. Each loadLicences call reads the repository synchronously on
 * the calling thread and replaces the value, so it must run on the main thread.
 */
package com.calvevik.one.licences.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvevik.one.licences.model.domain.Licence
import com.calvevik.one.licences.model.repository.LicenceRepository

/** The licences shipped in the app's assets, loaded once on request. */
class LicenceViewModel(private val repository: LicenceRepository) : ViewModel() {

    private val _licences = MutableLiveData<List<Licence>>()
    val licences: LiveData<List<Licence>> = _licences

    fun loadLicences() {
        _licences.value = repository.loadLicences()
    }
}
