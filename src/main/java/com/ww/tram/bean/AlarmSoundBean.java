/*
 * Holds the ringtone name from the server, set only by JSON parsing.
 */
package com.ww.tram.bean;

/** Alarm ringtone of the account ("ringtone_1".."ringtone_4"). */
public class AlarmSoundBean {
    private String alarmSound;

    public String getAlarmSound() {
        return alarmSound;
    }

    /**
     * Includes the ringtone name, for logging.
     */
    @Override
    public String toString() {
        return "AlarmSoundBean{alarmSound='" + alarmSound + "'}";
    }
}
