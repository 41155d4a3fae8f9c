/*
 * Stand-in for Google Maps' com.google.android.gms.maps.model.StreetViewPanoramaLocation (not served
 * here; written from its callers): where the shown panorama is.
 */
package com.google.android.gms.maps.model;

public class StreetViewPanoramaLocation {

    public final LatLng position;

    public StreetViewPanoramaLocation(LatLng position) {
        this.position = position;
    }
}
