/*
 * Loads stored results for a map and turns the markers of a tapped cluster or single marker into a
 * list grouped by connection. filterForList and filterForSingleItem pick markers by testId, sort
 * them newest first and pass them to processData, which builds header and result rows and
 * publishes them through filtered. loadData publishes all repository results through data, or an
 * empty list when there is no repository.
 */
package com.calvevik.one.maps.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.maps.android.clustering.Cluster
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.domain.Aspect
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.maps.ext.toResultItem
import com.calvevik.one.maps.presentation.view.ResultMarkerItem
import com.calvevik.one.results.model.IListItem
import com.calvevik.one.results.model.impl.HeaderItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class MapsViewModel(private val repository: ResultRepository?) : BaseViewModel() {
    private val _data = MutableLiveData<List<ResultEntity>>()

    private suspend fun processData(items: List<ResultMarkerItem>) = coroutineScope {
        val result = mutableListOf<IListItem>()
        // groupBy keeps groups in order of first appearance, so after the newest-first sort the
        // group holding the newest result comes first.
        val splitItems = items.groupBy { marker ->
            marker.connectionName
        }

        splitItems.keys.forEach { type ->
            // The aspect is taken from the first item of each connection group
            val obtainedAspect = when (splitItems[type]?.get(0)?.connectionType) {
                "ETHERNET" -> Aspect.ETHERNET
                "WIFI" -> Aspect.WIFI
                else -> Aspect.MOBILE
            }
            result.add(
                HeaderItem(
                    type = obtainedAspect,
                    label = type
                )
            )

            splitItems[type]?.forEach { resultMarkerItem ->
                result.add(
                    resultMarkerItem.toResultItem()
                )
            }
        }
        withContext(Dispatchers.Main) {
            _filtered.postValue(result)
        }
    }


    suspend fun filterForList(cluster: Cluster<ResultMarkerItem>, allItems: List<ResultMarkerItem>) {
        val filteredItems = mutableListOf<ResultMarkerItem>()
        // Each cluster item pulls in every marker sharing its testId, so two cluster items with
        // one testId add those markers twice.
        cluster.items.forEach { clusterItem ->
            allItems.filter {
                it.testId == clusterItem.testId
            }.forEach {
                filteredItems.add(it)
            }
        }
        processData(filteredItems.sortedByDescending { it.localDateTime })
    }

    suspend fun filterForSingleItem(item: ResultMarkerItem, allItems: List<ResultMarkerItem>) {
        val filteredItems = allItems.filter {
            it.testId == item.testId
        }
        processData(filteredItems.sortedByDescending { it.localDateTime })
    }


    /**
     * Holds the header and result rows that processData builds for the list under the map.
     */
    private val _filtered = MutableLiveData<List<IListItem>>()
    val data: LiveData<List<ResultEntity>>
        get() = _data
    val filtered: LiveData<List<IListItem>>
        get() = _filtered

    suspend fun loadData() {
        withContext(Dispatchers.IO) {
            val data = repository?.loadAllResults()
            withContext(Dispatchers.Main) {
                // A missing repository or a null result posts an empty list rather than null.
                _data.postValue(data ?: emptyList())
            }
        }
    }
}
