// Stand-in for com.google.android.gms:play-services-location, whose fused location provider needs
// Google Play services on the device: only the members the app calls. The client answers from the
// framework LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {}

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
