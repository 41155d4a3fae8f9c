/*
 * Parsed list of device types. Each entry pairs a display name with a numeric type id, and the
 * list stays null when the response has no data.
 */
package com.ww.tram.bean;

import java.util.List;

/** Device types an account may import. */
public class DevTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String typeName;
        private int deviceTypeId;

        public String getTypeName() {
            return typeName;
        }

        public int getDeviceTypeId() {
            return deviceTypeId;
        }
    }
}
