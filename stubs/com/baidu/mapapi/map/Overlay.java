// Stand-in for the Baidu map SDK's Overlay: something drawn on a BaiduMap (marker, line, circle,
// polygon). Keeps its options, extra info and z-index; remove() takes it off its map.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class Overlay {
    BaiduMap map;
    private final OverlayOptions options;
    private Bundle extraInfo;
    private int zIndex;
    private boolean removed;

    Overlay(OverlayOptions options) {
        this.options = options;
    }

    /** The options this overlay was made from. */
    public OverlayOptions getOptions() {
        return options;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(Bundle extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getZIndex() {
        return zIndex;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        if (removed) return;
        if (map != null) map.removeOverlay(this);
        onRemoved();
    }

    /** Called by the map when the overlay leaves it. */
    void onRemoved() {
        removed = true;
    }
}
