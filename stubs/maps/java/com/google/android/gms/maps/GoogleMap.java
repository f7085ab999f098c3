// Stand-in for com.google.android.gms:play-services-maps, which no registry here serves: only the
// members the app and android-maps-utils call. The map draws nothing; it holds its markers and
// reports taps on them (clickMarker) to the marker-click listener; it has "rendered" (the load
// callback runs) when the host calls finishLoading().
package com.google.android.gms.maps;

import android.view.View;
import com.google.android.gms.maps.model.*;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnCameraIdleListener { void onCameraIdle(); }
    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnInfoWindowLongClickListener { void onInfoWindowLongClick(Marker marker); }
    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }
    public interface OnCircleClickListener { void onCircleClick(Circle circle); }
    public interface OnGroundOverlayClickListener { void onGroundOverlayClick(GroundOverlay overlay); }
    public interface OnPolygonClickListener { void onPolygonClick(Polygon polygon); }
    public interface OnPolylineClickListener { void onPolylineClick(Polyline polyline); }
    public interface OnMapLoadedCallback { void onMapLoaded(); }

    final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2f);
    private OnMarkerClickListener markerClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMapLoadedCallback loadedCallback;
    private boolean indoorEnabled;
    private boolean trafficEnabled;
    private boolean myLocationEnabled;

    public Marker addMarker(MarkerOptions options) {
        Marker[] made = new Marker[1];
        made[0] = new Marker(options, () -> markers.remove(made[0]));
        markers.add(made[0]);
        return made[0];
    }

    /** The markers on the map now, visible or not. */
    public List<Marker> getMarkers() { return Collections.unmodifiableList(new ArrayList<>(markers)); }

    /** A tap on [marker], reported to the marker-click listener; true when it handled it. */
    public boolean clickMarker(Marker marker) {
        return markerClickListener != null && markerClickListener.onMarkerClick(marker);
    }

    public Circle addCircle(CircleOptions options) { return new Circle(); }
    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) { return new GroundOverlay(); }
    public Polygon addPolygon(PolygonOptions options) { return new Polygon(); }
    public Polyline addPolyline(PolylineOptions options) { return new Polyline(); }

    public CameraPosition getCameraPosition() { return cameraPosition; }
    public Projection getProjection() { return new Projection(); }
    public UiSettings getUiSettings() { return uiSettings; }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition);
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public boolean setMapStyle(MapStyleOptions style) { return style != null; }
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }
    public boolean isIndoorEnabled() { return indoorEnabled; }
    public boolean setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; return true; }
    public boolean isTrafficEnabled() { return trafficEnabled; }
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }

    /** Nothing is drawn, so the map has loaded as soon as it is asked. */
    /** As on a device, the callback waits until the map has rendered: here, until finishLoading(). */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) { loadedCallback = callback; }

    /** The map has rendered: the waiting load callback runs once. */
    public void finishLoading() {
        OnMapLoadedCallback callback = loadedCallback;
        loadedCallback = null;
        if (callback != null) callback.onMapLoaded();
    }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }
    public void setOnCameraIdleListener(OnCameraIdleListener listener) { cameraIdleListener = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {}
    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {}
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {}
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {}
    public void setOnCircleClickListener(OnCircleClickListener listener) {}
    public void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) {}
    public void setOnPolygonClickListener(OnPolygonClickListener listener) {}
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {}
}
