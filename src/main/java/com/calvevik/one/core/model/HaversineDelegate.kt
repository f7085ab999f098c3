/*
 * Returns the kilometre distance between a server and a string coordinate pair, or the server's
 * stored distance when any coordinate is null.
 */
package com.calvevik.one.core.model

import com.google.android.gms.maps.model.LatLng
import com.calvevik.android.network.server.Server

import com.google.maps.android.SphericalUtil

object HaversineDelegate {
    fun resolveDistance(server: Server?, latitude: String?, longitude: String?): Double? {
        if (server?.latitude == null || server.longitude == null || latitude == null || longitude == null) {
            return server?.distance
        }
        // SphericalUtil yields metres, so dividing by 1000 gives kilometres.
        return SphericalUtil.computeDistanceBetween(
            LatLng(
                server.latitude ?: 0.0,
                server.longitude ?: 0.0
            ), LatLng(latitude.toDouble(), longitude.toDouble())
        ) / 1000.0

    }
}
