/*
 * One alarm row, filled only by JSON parsing since the class has no setters.
 */
package com.ww.tram.bean;

/** One alarm of GET /rest/app/alarm/list. */
public class AlarmInfo {
    private long deviceAlarmId;
    private String deviceName;
    private String imei;
    /**
     * May be null; the list adapter then shows an empty type.
     */
    private AlarmTypeBean.AlarmType alarmTypeBean;
    private String alarmTime;
    /**
     * May be null or empty; the list adapter then hides the address.
     */
    private String address;
    private String fenceName;

    public long getDeviceAlarmId() {
        return deviceAlarmId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getImei() {
        return imei;
    }

    public AlarmTypeBean.AlarmType getAlarmTypeBean() {
        return alarmTypeBean;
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
}
