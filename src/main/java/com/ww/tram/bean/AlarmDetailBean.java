/*
 * Filled only by JSON parsing: it has getters and no setters, so every value comes from the server
 * answer.
 */
package com.ww.tram.bean;

/** One alarm with its place (GET /rest/device/alarm/{id}?mapType=1). */
public class AlarmDetailBean {
    private String deviceName;
    private String imei;
    private String alarmTypeName;
    private String alarmTime;
    private String address;
    private String fenceName;
    /**
     * Coordinates are kept as strings, not numbers.
     */
    private String lat;
    private String lng;

    public String getDeviceName() {
        return deviceName;
    }

    public String getImei() {
        return imei;
    }

    public String getAlarmTypeName() {
        return alarmTypeName;
    }

    public String getAlarmTime() {
        return alarmTime;
    }

    public String getAddress() {
        return address;
    }

    public String getFenceName() {
        return fenceName;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
