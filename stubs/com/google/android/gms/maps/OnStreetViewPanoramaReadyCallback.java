/*
 * Stand-in for Google Maps' com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback (not served
 * here; written from its callers).
 */
package com.google.android.gms.maps;

public interface OnStreetViewPanoramaReadyCallback {
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);
}
