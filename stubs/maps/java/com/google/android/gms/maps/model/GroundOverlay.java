// Stand-in for com.google.android.gms:play-services-maps, which no registry here serves: only the
// members the app and android-maps-utils call. The map draws nothing; it holds its markers and
// reports taps on them (clickMarker) to the marker-click listener.
package com.google.android.gms.maps.model;

public final class GroundOverlay {
    public void remove() {}
    public void setVisible(boolean visible) {}
}
