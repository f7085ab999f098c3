// Stand-in for com.google.android.gms:play-services-maps, which no registry here serves: only the
// members the app and android-maps-utils call. The map draws nothing; it holds its markers and
// reports taps on them (clickMarker) to the marker-click listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;

    CameraUpdate(LatLng target, Float zoom) { this.target = target; this.zoom = zoom; }

    CameraPosition apply(CameraPosition from) {
        return new CameraPosition(target != null ? target : from.target, zoom != null ? zoom : from.zoom);
    }
}
