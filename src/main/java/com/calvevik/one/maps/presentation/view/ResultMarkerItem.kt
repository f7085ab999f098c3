/*
 * Wraps one result's coordinates and metadata as a map cluster item: getPosition builds a LatLng
 * from the private latitude and longitude, and the title and snippet are always empty.
 */
package com.calvevik.one.maps.presentation.view

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data class ResultMarkerItem constructor(
    val serverId: String?,
    val localDateTime: String?,
    val isScheduled: Boolean,
    private val latitude: Double,
    private val longitude: Double,
    val testId: Long?,
    val icon: Int?,
    val connectionName: String?,
    val connectionType: String?
) : ClusterItem {
    override fun getPosition() = LatLng(latitude, longitude)

    override fun getTitle(): String = ""

    override fun getSnippet(): String = ""
}
