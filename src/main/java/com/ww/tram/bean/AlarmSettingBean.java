/*
 * Mutable holder of the alarm settings, which the settings screen reads, copies, changes one field
 * at a time and sends back whole.
 */
package com.ww.tram.bean;

/** Alarm notification settings of the account (GET /rest/account/app/alarm/setting). */
public class AlarmSettingBean {
    private boolean receiveMessage;
    private boolean ring;
    private boolean shake;
    /**
     * When true, the settings screen does not show the start and end time rows.
     */
    private boolean fullDay;
    /**
     * Times are kept as text, as typed in the time dialog, with no format check in this class.
     */
    private String startTime;
    private String endTime;

    public boolean isReceiveMessage() {
        return receiveMessage;
    }

    public void setReceiveMessage(boolean receiveMessage) {
        this.receiveMessage = receiveMessage;
    }

    public boolean isRing() {
        return ring;
    }

    public void setRing(boolean ring) {
        this.ring = ring;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public boolean isFullDay() {
        return fullDay;
    }

    public void setFullDay(boolean fullDay) {
        this.fullDay = fullDay;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
