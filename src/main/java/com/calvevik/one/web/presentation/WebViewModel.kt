/*
 * Publishes the latest write-storage permission status so that observers can react when it
 * changes.
 */
package com.calvevik.one.web.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calvevik.one.core.model.state.PermissionStatus

/** Publishes the write-storage permission status the PDF download waits on. */
class WebViewModel : ViewModel() {

    private val _writeExternalPermissionStatus = MutableLiveData<PermissionStatus>()
    /**
     * Observers get the read-only view, and only this class can write a status.
     */
    val writeExternalPermissionStatus: LiveData<PermissionStatus> = _writeExternalPermissionStatus

    fun checkWriteExternalPermission(status: PermissionStatus) {
        // LiveData.setValue must be called on the main thread, and each call replaces the stored
        // status.
        _writeExternalPermissionStatus.value = status
    }
}
