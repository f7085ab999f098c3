/*
 * Adapts the injected network status flow into LiveData, which collects only while an observer is
 * active, for the progress activity to display.
 */
package com.calvevik.one.executor

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.calvevik.one.core.network.INetworkStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ExecutorProgressViewModel @Inject constructor(
    private val networkStatus: INetworkStatus
) : ViewModel() {

    val status: LiveData<String> = networkStatus.networkStatus.asLiveData()
}
