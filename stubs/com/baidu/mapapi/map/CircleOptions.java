// Stand-in for the Baidu map SDK's CircleOptions (a circle of a radius in metres).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stores the centre, radius, fill and stroke for reading back; createOverlay wraps these options
 * in an Overlay.
 */
public final class CircleOptions extends OverlayOptions {
    private LatLng center;
    private int radius;
    private int fillColor;
    private Stroke stroke;

    public CircleOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public CircleOptions radius(int radius) {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    public LatLng getCenter() {
        return center;
    }

    public int getRadius() {
        return radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public Stroke getStroke() {
        return stroke;
    }

    @Override
    Overlay createOverlay() {
        return new Overlay(this);
    }
}
