// Stand-in for com.google.android.gms:play-services-maps, which no registry here serves: only the
// members the app and android-maps-utils call. The map draws nothing; it holds its markers and
// reports taps on them (clickMarker) to the marker-click listener.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

/** A fragment with one map, handed to the callback at once; its view is an empty frame. */
public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    public void getMapAsync(OnMapReadyCallback callback) { callback.onMapReady(map); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
