// Stand-in for com.google.android.gms:play-services-maps, which no registry here serves: only the
// members the app and android-maps-utils call. The map draws nothing; it holds its markers and
// reports taps on them (clickMarker) to the marker-click listener.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) { this.southwest = southwest; this.northeast = northeast; }

    public boolean contains(LatLng p) {
        return p.latitude >= southwest.latitude && p.latitude <= northeast.latitude
                && p.longitude >= southwest.longitude && p.longitude <= northeast.longitude;
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private double south = 90, north = -90, west = 180, east = -180;

        public Builder include(LatLng p) {
            south = Math.min(south, p.latitude); north = Math.max(north, p.latitude);
            west = Math.min(west, p.longitude); east = Math.max(east, p.longitude);
            return this;
        }

        public LatLngBounds build() { return new LatLngBounds(new LatLng(south, west), new LatLng(north, east)); }
    }
}
