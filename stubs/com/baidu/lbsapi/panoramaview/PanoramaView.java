// Stand-in for the Baidu panorama SDK's PanoramaView (street view is drawn by a native renderer):
// a plain FrameLayout with a solid background that keeps the place it is asked to show.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PanoramaView extends FrameLayout {
    public static final int COORDTYPE_BD09LL = 2;
    private double longitude = Double.NaN, latitude = Double.NaN;
    private int coordType;
    private boolean paused;
    private boolean destroyed;

    public PanoramaView(Context context) {
        this(context, null);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanoramaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(0xFF6F8FAF);
    }

    /** Shows the street view at the point (its longitude first) given in the coordinate type. */
    public void setPanorama(double lon, double lat, int coordType) {
        longitude = lon;
        latitude = lat;
        this.coordType = coordType;
    }

    public double getPanoramaLongitude() {
        return longitude;
    }

    public double getPanoramaLatitude() {
        return latitude;
    }

    public int getCoordType() {
        return coordType;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
