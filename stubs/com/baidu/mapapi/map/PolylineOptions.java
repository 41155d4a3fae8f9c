// Stand-in for the Baidu map SDK's PolylineOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    public enum LineJoinType {
        LineJoinBevel
    }

    List<LatLng> points = new ArrayList<>();
    int width = 5;
    int color = 0xFF000000;
    /**
     * Polyline never reads dottedLine, lineJoinType or textureIndex, though the SDK draws dashes,
     * joins and per-segment textures from them.
     */
    boolean dottedLine;
    LineJoinType lineJoinType;
    BitmapDescriptor customTexture;
    List<Integer> textureIndex;

    public PolylineOptions points(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions dottedLine(boolean dottedLine) {
        this.dottedLine = dottedLine;
        return this;
    }

    public PolylineOptions lineJoinType(LineJoinType type) {
        lineJoinType = type;
        return this;
    }

    public PolylineOptions customTexture(BitmapDescriptor texture) {
        customTexture = texture;
        return this;
    }

    public PolylineOptions textureIndex(List<Integer> indexes) {
        textureIndex = indexes;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Polyline(this);
    }
}
