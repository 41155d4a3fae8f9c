/*
 * Serializable holder for a device's brief information: identity fields, an optional nested type
 * record and result code, and speed and alarm settings stored as ints. Besides plain accessors, it
 * offers two checks for callers: hasInstructionPermission looks into the nested type, and hasSIM
 * looks at the device phone number. Unset ints read as 0 and unset objects as null, so both checks
 * treat missing data as false.
 */
package com.ww.tram.newworkerspace.bean.oldtrack;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 设备简要信息
 */

public class DeviceBriefBean implements Serializable {

    /**
     * speedLimit : 最高车速
     * overspeedWarn : 超速报警
     * doorOpenWarn : 开锁报警
     * doorCloseWarn : 锁车报警
     */
    private String imei;
    private String name;
    private String licenseNumber;
    private String deviceMobile;
    /**
     * May be null when no type is attached; hasInstructionPermission checks for that before
     * reading instructions.
     */
    private DeviceTypeBean deviceTypeBean;
    private int activateTime;
    private String gpsAddress;
    private int speedLimit;
    private int overspeedWarn;
    private int doorOpenWarn;
    private int doorCloseWarn;
    /**
     * Holds only an int code and is null until setResultBean is called.
     */
    private ResultBeanBean resultBean;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLicenseNumber() {
        return licenseNumber;
    }

    public void setLicenseNumber(String licenseNumber) {
        this.licenseNumber = licenseNumber;
    }

    public String getDeviceMobile() {
        return deviceMobile;
    }

    public void setDeviceMobile(String deviceMobile) {
        this.deviceMobile = deviceMobile;
    }

    public DeviceTypeBean getDeviceTypeBean() {
        return deviceTypeBean;
    }

    public void setDeviceTypeBean(DeviceTypeBean deviceTypeBean) {
        this.deviceTypeBean = deviceTypeBean;
    }

    public int getActivateTime() {
        return activateTime;
    }

    public void setActivateTime(int activateTime) {
        this.activateTime = activateTime;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    public int getOverspeedWarn() {
        return overspeedWarn;
    }

    public void setDoorOpenWarn(int doorOpenWarn) {
        this.doorOpenWarn = doorOpenWarn;
    }

    public void setDoorCloseWarn(int doorCloseWarn) {
        this.doorCloseWarn = doorCloseWarn;
    }

    public int getDoorOpenWarn() {
        return doorOpenWarn;
    }

    public int getDoorCloseWarn() {
        return doorCloseWarn;
    }

    public void setOverspeedWarn(int overspeedWarn) {
        this.overspeedWarn = overspeedWarn;
    }

    public String getGpsAddress() {
        return gpsAddress;
    }

    public void setGpsAddress(String gpsAddress) {
        this.gpsAddress = gpsAddress;
    }

    public ResultBeanBean getResultBean() {
        return resultBean;
    }

    public void setResultBean(ResultBeanBean resultBean) {
        this.resultBean = resultBean;
    }

    //是否有指令下发
    public boolean hasInstructionPermission() {
        // True only when the type record exists and its instructions string is non-empty.
        // TextUtils.isEmpty counts both null and "" as empty, so instructions of null or "" give
        // false, and so does a missing type.
        return getDeviceTypeBean() != null && (!TextUtils.isEmpty(getDeviceTypeBean().getInstructions()));
    }

    //是否有SIM卡号
    public boolean hasSIM() {
        // True when deviceMobile has at least one character. Null or "" gives false, while a value
        // made only of spaces still counts.
        return !TextUtils.isEmpty(getDeviceMobile());
    }

    /**
     * Nested result record carrying just an int code, which is 0 when never set.
     */
    public static class ResultBeanBean {

        private int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * Nested device type record; of its fields, only instructions takes part in the checks above.
     */
    public static class DeviceTypeBean {
        private int deviceTypeId;
        private String typeName;
        /**
         * Read by hasInstructionPermission, where null and empty both count as having none.
         */
        private String instructions;
        private int parameter;
        private boolean wireless;

        public int getDeviceTypeId() {
            return deviceTypeId;
        }

        public void setDeviceTypeId(int deviceTypeId) {
            this.deviceTypeId = deviceTypeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getInstructions() {
            return instructions;
        }

        public void setInstructions(String instructions) {
            this.instructions = instructions;
        }

        public int getParameter() {
            return parameter;
        }

        public void setParameter(int parameter) {
            this.parameter = parameter;
        }

        public boolean isWireless() {
            return wireless;
        }

        public void setWireless(boolean wireless) {
            this.wireless = wireless;
        }
    }
}
