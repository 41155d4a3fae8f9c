// Stand-in for the Baidu map SDK's Polyline: keeps its points, width, colour and texture.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends Overlay {
    private List<LatLng> points;
    private final int width;
    private final int color;
    private final BitmapDescriptor texture;

    Polyline(PolylineOptions options) {
        super(options);
        points = options.points;
        width = options.width;
        color = options.color;
        texture = options.customTexture;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public int getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public BitmapDescriptor getTexture() {
        return texture;
    }
}
