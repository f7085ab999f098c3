// Stand-in for com.google.android.gms:play-services-maps, which no registry here serves: only the
// members the app and android-maps-utils call. The map draws nothing; it holds its markers and
// reports taps on them (clickMarker) to the marker-click listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** The whole world is in view. */
public class Projection {
    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(new LatLng(-90, -180), new LatLng(90, 180)));
    }
}
