/*
 * Parsed device record. It inherits the code and result envelope of MessageResult and adds device
 * fields plus two nested objects: the type, which holds only its name, and the live status with
 * coordinates, motion and times. The fragments in this document read the status to place a marker,
 * parsing the lat and lng strings into doubles.
 */
package com.ww.tram.bean;

/** Device with its last position (GET /rest/device/realtime/location). Times in seconds, status times in ms. */
public class DeviceDetailBean extends MessageResult {
    private String name;
    private String imei;
    private String deviceMobile;
    private String licenseNumber;
    private int iconId;
    private long activateTime;
    private long platformEndtime;
    private int isWireless;
    /**
     * Null when the response has no type object.
     */
    private DeviceTypeBean deviceTypeBean;
    /**
     * Null when there is no status, so callers check it before reading coordinates.
     */
    private DeviceStatusBean deviceStatusBean;

    public String getName() {
        return name;
    }

    public String getImei() {
        return imei;
    }

    public String getDeviceMobile() {
        return deviceMobile;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public int getIconId() {
        return iconId;
    }

    public long getActivateTime() {
        return activateTime;
    }

    public long getPlatformEndtime() {
        return platformEndtime;
    }

    public int getIsWireless() {
        return isWireless;
    }

    public DeviceTypeBean getDeviceTypeBean() {
        return deviceTypeBean;
    }

    public DeviceStatusBean getDeviceStatusBean() {
        return deviceStatusBean;
    }

    public static class DeviceTypeBean {
        private String typeName;

        public String getTypeName() {
            return typeName;
        }
    }

    public static class DeviceStatusBean {
        /**
         * Coordinates arrive as strings and callers parse them with Double.parseDouble, so a
         * non-numeric value throws NumberFormatException there.
         */
        private String lat;
        private String lng;
        private int status;
        private int course;
        /**
         * The boxed fields stay null when their key is absent, unlike the int fields, which
         * default to 0. Unboxing a null one throws.
         */
        private Long gpsTime;
        private Long heartTime;
        private Double speed;
        private Boolean accStatus;
        private Long statusTime;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public int getStatus() {
            return status;
        }

        public int getCourse() {
            return course;
        }

        public Long getGpsTime() {
            return gpsTime;
        }

        public Long getHeartTime() {
            return heartTime;
        }

        public Double getSpeed() {
            return speed;
        }

        /**
         * Returns the boxed accStatus, which may be null.
         */
        public Boolean getIsAccStatus() {
            return accStatus;
        }

        public Long getStatusTime() {
            return statusTime;
        }
    }
}
