/*
 * Parsed fence list for one device. Each FenceBean holds the id, name, trigger type, one-time
 * flag, shape type and a setting string. ElectricFenceFragment builds its save body with these
 * same field names.
 */
package com.ww.tram.bean;

import java.util.List;

/** Fences of a device (GET /rest/device/fence). */
public class FenceList {
    private List<FenceBean> data;

    public List<FenceBean> getData() {
        return data;
    }

    public static class FenceBean {
        private long fenceId;
        private String fenceName;
        private int triggerType;
        private int oneTime;
        private int type;
        /**
         * Free-form text whose layout depends on type. For the circle that ElectricFenceFragment
         * saves with type 2, it holds longitude, latitude and radius separated by spaces, for
         * example "113.9 22.5 500".
         */
        private String setting;

        public long getFenceId() {
            return fenceId;
        }

        public String getFenceName() {
            return fenceName;
        }

        public int getTriggerType() {
            return triggerType;
        }

        public int getOneTime() {
            return oneTime;
        }

        public int getType() {
            return type;
        }

        public String getSetting() {
            return setting;
        }
    }
}
