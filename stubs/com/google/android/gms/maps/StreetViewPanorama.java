/*
 * Stand-in for Google Maps' com.google.android.gms.maps.StreetViewPanorama (not served here; written
 * from its callers). The street-view renderer can't run on the JVM host: this plain stand-in keeps
 * the position the code sets and reports it back as the panorama's location.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public class StreetViewPanorama {

    private StreetViewPanoramaLocation location;

    public void setPosition(LatLng position) {
        location = position == null ? null : new StreetViewPanoramaLocation(position);
    }

    /** Where the panorama is, or null before a position is set. */
    public StreetViewPanoramaLocation getLocation() {
        return location;
    }
}
