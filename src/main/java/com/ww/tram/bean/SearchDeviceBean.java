package com.ww.tram.bean;

/** One hit of GET rest/device/search/blend; type 2 is a device, id its imei. */
public class SearchDeviceBean {
    private String name;
    private String id;
    private int type;

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
