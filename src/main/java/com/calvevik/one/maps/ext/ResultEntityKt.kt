package com.calvevik.one.maps.ext

import com.calvevik.one.core.model.persistence.entity.ResultEntity
import com.calvevik.one.maps.R
import com.calvevik.one.maps.presentation.view.ResultMarkerItem

/**
 * A result can be placed on the map only when it was stored with both coordinates.
 */
fun ResultEntity.isValid(): Boolean = latitude != null && longitude != null

/**
 * The marker of a stored result; testId is the row id the details screen opens. Mobile results
 * get the mobile marker, every other connection the Wi-Fi one.
 */
fun ResultEntity.toMarkerItem(): ResultMarkerItem = ResultMarkerItem(
    serverId = serverId,
    localDateTime = localDatetime,
    isScheduled = isScheduled ?: false,
    latitude = latitude ?: 0.0,
    longitude = longitude ?: 0.0,
    testId = id,
    icon = if (connectionType == "MOBILE") R.drawable.ic_mobile_marker else R.drawable.ic_wifi_marker,
    connectionName = connectionName,
    connectionType = connectionType,
)
