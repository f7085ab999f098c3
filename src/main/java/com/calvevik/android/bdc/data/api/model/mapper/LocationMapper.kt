/*
 * Maps a device location into the BDC request shape. Time is converted to a UTC string with
 * offset, both coordinates go through roundToAtLeast(6), only horizontal accuracy is kept, and
 * null inputs stay null.
 */
package com.calvevik.android.bdc.data.api.model.mapper

import com.calvevik.android.bdc.data.api.model.request.BDCLocation
import com.calvevik.android.extensions.roundToAtLeast
import com.calvevik.android.model.metric.environment.Location
import com.calvevik.android.util.toUTCStringWithOffset

fun Location.toBDCLocation(): BDCLocation {
    return BDCLocation(
        time = this.time?.toUTCStringWithOffset(),
        latitude = this.latitude?.roundToAtLeast(6),
        longitude = this.longitude?.roundToAtLeast(6),
        accuracy = this.accuracy?.horizontal,
        speed = this.speed,
        speedAccuracy = this.speedAccuracy,
    )
}
