// Stand-in for com.google.android.gms:play-services-maps, which no registry here serves: only the
// members the app and android-maps-utils call. The map draws nothing; it holds its markers and
// reports taps on them (clickMarker) to the marker-click listener.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean zoomControls, myLocationButton, rotateGestures, tiltGestures, compass, indoorLevelPicker, mapToolbar;
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean v) { zoomControls = v; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean v) { myLocationButton = v; }
    public boolean isRotateGesturesEnabled() { return rotateGestures; }
    public void setRotateGesturesEnabled(boolean v) { rotateGestures = v; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setTiltGesturesEnabled(boolean v) { tiltGestures = v; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean v) { compass = v; }
    public boolean isIndoorLevelPickerEnabled() { return indoorLevelPicker; }
    public void setIndoorLevelPickerEnabled(boolean v) { indoorLevelPicker = v; }
    public boolean isMapToolbarEnabled() { return mapToolbar; }
    public void setMapToolbarEnabled(boolean v) { mapToolbar = v; }
}
