// Stand-in for com.google.android.gms:play-services-maps, which no registry here serves: only the
// members the app and android-maps-utils call. The map draws nothing; it holds its markers and
// reports taps on them (clickMarker) to the marker-click listener.
package com.google.android.gms.maps.model;


public final class Marker {
    private final Runnable onRemove;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean visible = true;

    public Marker(MarkerOptions options, Runnable onRemove) {
        this.onRemove = onRemove;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; }
    public String getTitle() { return title; }
    public void setTitle(String t) { title = t; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String s) { snippet = s; }
    public void setIcon(BitmapDescriptor i) { icon = i; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean v) { visible = v; }
    public boolean isInfoWindowShown() { return false; }
    public void showInfoWindow() {}

    /** Takes the marker off its map. */
    public void remove() { onRemove.run(); }
}
