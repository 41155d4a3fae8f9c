/*
 * Wraps a list of alarm counts per type; data stays null when the answer has no such field.
 */
package com.ww.tram.bean;

import java.util.List;

/** Alarm counts by type of the enterprise home page (GET rest/app/enterprise/home/alarm/statistic). */
public class AlarmSummaryBean {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    /**
     * One alarm type with its id, display name and number of alarms.
     */
    public static class Item {
        private int alarmTypeId;
        private String name;
        private int count;

        public int getAlarmTypeId() {
            return alarmTypeId;
        }

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
