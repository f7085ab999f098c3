/*
 * Cluster renderer for result markers: before a single item's marker is drawn, it turns the item's
 * drawable resource id into a bitmap descriptor for the marker icon. Items with a null icon keep
 * whatever icon the marker options already have.
 */
package com.calvevik.one.maps.presentation.view

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.calvevik.one.core.ext.generateBitmapDescriptorFromInt

/**
 * Draws each result with its own connection marker.
 */
class CustomClusterRenderer(
    private val context: Context,
    map: GoogleMap,
    clusterManager: ClusterManager<ResultMarkerItem>
) : DefaultClusterRenderer<ResultMarkerItem>(context, map, clusterManager) {

    override fun onBeforeClusterItemRendered(item: ResultMarkerItem, markerOptions: MarkerOptions) {
        item.icon?.let { markerOptions.icon(it.generateBitmapDescriptorFromInt(context)) }
    }
}
