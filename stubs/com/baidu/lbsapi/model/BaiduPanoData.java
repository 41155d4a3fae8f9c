// Stand-in for the Baidu panorama SDK's BaiduPanoData: what the panorama service knows of a place.
package com.baidu.lbsapi.model;

public class BaiduPanoData {
    private final boolean streetPano;

    public BaiduPanoData(boolean streetPano) {
        this.streetPano = streetPano;
    }

    public boolean hasStreetPano() {
        return streetPano;
    }
}
