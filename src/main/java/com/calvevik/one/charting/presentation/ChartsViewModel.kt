/*
 * Loads stored results for a period, either across every aspect or for one aspect, and publishes
 * them as LiveData. initData also publishes the connection names for the chart setup. refreshData
 * replaces only the result list and leaves the names as they were.
 */
package com.calvevik.one.charting.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.domain.Period
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ChartsViewModel(private val repository: ResultRepository) : BaseViewModel() {

    private val _connections = MutableLiveData<List<String>>()
    val connections: LiveData<List<String>>
        get() = _connections

    private val _data = MutableLiveData<List<ResultEntity>>()
    val data: LiveData<List<ResultEntity>>
        get() = _data

    suspend fun initData(period: Period?, aspect: String?) {
        val connectionsList = mutableListOf<String>()

        // The query runs on the IO dispatcher, and awaiting it straight away keeps the steps in
        // order while the caller suspends.
        val result = async(Dispatchers.IO) {
            if (aspect == "ALL") {
                repository.loadResultsByPeriod(period)
            } else {
                repository.loadResultsByPeriodAndAspect(
                        period,
                        aspect
                )
            }
        }.await()
        // Adds one name per result in query order, so duplicates stay, and a null result leaves
        // the list empty.
        result?.forEach {
            connectionsList.add(it.connectionName)
        }
        _connections.postValue(connectionsList)
        // A null result is published as an empty list, so observers get no rows rather than null.
        _data.postValue(result ?: emptyList())
    }

    suspend fun refreshData(period: Period?, aspect: String?) {
        val result = async(Dispatchers.IO) {
            if (aspect == "ALL") {
                repository.loadResultsByPeriod(period)
            } else {
                repository.loadResultsByPeriodAndAspect(
                        period,
                        aspect
                )
            }
        }.await()
        _data.postValue(result ?: emptyList())
    }
}
