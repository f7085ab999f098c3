/*
 * Turns an optional metrics request and an optional server name into one ResultsMetaData value.
 */
package com.calvevik.one.speed_test_runner.domain.mapper.metaData

import com.calvevik.android.bdc.data.api.model.request.BDCSubmitMetricsRequest
import com.calvevik.one.core.data.result.model.ResultsMetaData

interface MetaDataMapper {
    fun map(request: BDCSubmitMetricsRequest?, serverName: String?): ResultsMetaData
}
