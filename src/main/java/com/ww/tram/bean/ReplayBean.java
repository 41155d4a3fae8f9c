/*
 * Parsed track: the device name plus its history points as DeviceStatus entries. histories stays
 * null when the response omits it.
 */
package com.ww.tram.bean;

import java.util.List;

/** Track of one device (GET /rest/device/track/{imei}/v3). */
public class ReplayBean {
    private String name;
    private List<DeviceStatus> histories;

    public String getName() {
        return name;
    }

    public List<DeviceStatus> getHistories() {
        return histories;
    }
}
