/*
 * A read-only model filled by deserialisation: it has only getters and no constructors or setters.
 * Fields keep Java defaults (null list, zero id, false flag) when a key is absent.
 */
package com.ww.tram.bean;

import java.util.List;

/** Alarm types of the company (GET /rest/app/company/alarmtypes, longAlarmTypes). */
public class AlarmTypeBean {
    /**
     * Null when the response has no beanList, so callers must check it before iterating.
     */
    private List<AlarmType> beanList;

    public List<AlarmType> getBeanList() {
        return beanList;
    }

    public static class AlarmType {
        private int alarmTypeId;
        private String name;
        private boolean needAlarm;

        public int getAlarmTypeId() {
            return alarmTypeId;
        }

        public String getName() {
            return name;
        }

        public boolean isNeedAlarm() {
            return needAlarm;
        }
    }
}
