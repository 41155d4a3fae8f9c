/*
 * A flat set of counters for the enterprise home page, filled from JSON and read only through
 * getters. Each counter is an int that stays 0 when its key is missing, so an absent count and a
 * true zero look the same. Nothing here checks that the per-state counts add up to deviceCount.
 */
package com.ww.tram.bean;

/** Device counts of the enterprise home page. */
public class OrgUserHomeStatistics {
    private int deviceCount;
    private int orgCount;
    private int wiredDeviceCount;
    private int wirelessDeviceCount;
    private int unusedDeviceCount;
    private int staticDeviceCount;
    private int sleepDeviceCount;
    private int moveDeviceCount;

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getOrgCount() {
        return orgCount;
    }

    public int getWiredDeviceCount() {
        return wiredDeviceCount;
    }

    public int getWirelessDeviceCount() {
        return wirelessDeviceCount;
    }

    public int getUnusedDeviceCount() {
        return unusedDeviceCount;
    }

    public int getStaticDeviceCount() {
        return staticDeviceCount;
    }

    public int getSleepDeviceCount() {
        return sleepDeviceCount;
    }

    public int getMoveDeviceCount() {
        return moveDeviceCount;
    }
}
