/*
 * Turns stored results into one flat list of header and result rows, exposed as LiveData.
 * loadResults records the chosen aspect, queries the repository on the IO dispatcher and groups
 * the entities, by month label for ALL or by connection name for WIFI and MOBILE. digestMap then
 * emits a HeaderItem for each group, followed by a ResultItem for each of its entities, and posts
 * the list.
 */
package com.calvevik.one.results.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calvevik.one.core.base.BaseViewModel
import com.calvevik.one.core.model.domain.Aspect
import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.core.model.repository.ResultRepository
import com.calvevik.one.results.R
import com.calvevik.one.results.model.IListItem
import com.calvevik.one.results.model.impl.HeaderItem
import com.calvevik.one.results.model.impl.ResultItem
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ResultsViewModel (private val repository: ResultRepository?): BaseViewModel() {

    private val _results = MutableLiveData<List<IListItem>>()
    fun getResults(): LiveData<List<IListItem>> = _results
    /**
     * digestMap reads this field to tag each header, so loadResults sets it before starting the
     * load.
     */
    private var currentAspect = Aspect.ALL

    fun loadResults(aspect: Aspect) {
        currentAspect = aspect
        this.launch(Dispatchers.IO) {

            // Any other aspect falls to the empty else branch, so the previous list stays posted
            // even though currentAspect has changed.
            when(aspect) {
                Aspect.ALL  -> {
                    val formatter = DateTimeFormat.forPattern("MMMM yyyy").withLocale(Locale.getDefault())
                    // With a null repository this branch still posts an empty list, while the WIFI
                    // and MOBILE branches post nothing.
                    val resources = repository?.loadAllRequisite()
                    val annual = resources?.groupBy { DateTime(it.localDatetime).year }
                    // mutableMapOf keeps insertion order, so headers follow the order in which
                    // each year and month first appear in the loaded list.
                    val result = mutableMapOf<String, List<ResultEntity>>()

                    // Group each year's results by month, keyed by the formatted month label
                    annual?.forEach { (year, resultsPerYear) ->
                        resultsPerYear.groupBy {
                            DateTime(it.localDatetime).monthOfYear
                        }
                            .map {
                                // A date on the first of the month at midnight is built only so
                                // the formatter can render the month name and year; two results
                                // from different days of the same month share one label.
                                result[DateTime(year, it.key, 1, 0, 0, 0, 0).toString(formatter)] =
                                    it.value
                            }
                    }
                    digestMap(result)
                }
                Aspect.WIFI -> {
                    repository?.loadAllRequisiteByAspect(Aspect.WIFI)?.groupBy { it.connectionName }?.let { digestMap(it) }

                }
                Aspect.MOBILE -> {
                    repository?.loadAllRequisiteByAspect(Aspect.MOBILE)?.groupBy { it.connectionName }?.let { digestMap(it) }
                }
                else -> {}
            }
        }
    }

    private suspend fun digestMap(input: Map<String, List<ResultEntity?>>) = coroutineScope {
        val output = mutableListOf<IListItem>()
        for (key in input.keys) {
            output.add(HeaderItem(label = key, type = currentAspect))
            // Only a connectionType of exactly MOBILE gets the mobile marker; any other value,
            // null included, gets the wifi marker, and a null isScheduled becomes false.
            input[key]?.forEach { entity ->
                val icon = if (entity?.connectionType == "MOBILE") R.drawable.ic_mobile_marker else R.drawable.ic_wifi_marker
                output.add(ResultItem(
                    id= entity?.id,
                    testId= entity?.serverId,
                    dateTime = DateTime(entity?.localDatetime).toDate().time,
                    isScheduled= entity?.isScheduled ?: false,
                    icon = icon
                ))
            }
        }
        // The list is posted once, after every group is built, so observers get one complete list
        // per load.
        withContext(Dispatchers.Main) {
            _results.postValue(output)
        }
    }
}
