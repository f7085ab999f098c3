package com.calvevik.one.dashboard.model.repository

import com.calvevik.android.model.dto.Result
import com.calvevik.one.core.model.domain.Unit
import com.calvevik.one.core.model.dto.DashboardMetricRequest
import com.calvevik.one.core.model.dto.dashboard.ChartResultPeriod
import com.calvevik.one.core.model.dto.dashboard.HistoricalResultMetric
import com.calvevik.one.core.model.dto.dashboard.MetricData
import com.calvevik.one.core.model.interactor.HistoricalResultInteractor

/**
 * The dashboard's metrics of one unit; null when there is no unit, the unit has no id or the request fails.
 */
class DashboardRepository(private val interactor: HistoricalResultInteractor) {

    suspend fun loadMetricData(
        token: String,
        unit: Unit?,
        metric: HistoricalResultMetric,
        period: ChartResultPeriod
    ): MetricData? {
        val unitId = unit?.unitId ?: return null
        return when (val result = interactor.fetchMetricData(token, unitId.toString(), DashboardMetricRequest(metric, period))) {
            is Result.Success -> result.body?.metricData
            is Result.Error, is Result.Exception -> null
        }
    }
}
