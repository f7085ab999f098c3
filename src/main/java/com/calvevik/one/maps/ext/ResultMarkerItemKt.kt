package com.calvevik.one.maps.ext

import com.calvevik.one.maps.presentation.view.ResultMarkerItem
import com.calvevik.one.results.model.impl.ResultItem
import org.joda.time.DateTime

/**
 * The list row of a marker, carrying its position so the details screen can show the map.
 */
fun ResultMarkerItem.toResultItem(): ResultItem = ResultItem(
    id = testId,
    testId = serverId,
    dateTime = localDateTime?.let { DateTime(it).millis },
    latitude = position.latitude,
    longitude = position.longitude,
    isScheduled = isScheduled,
    icon = icon,
)
